package com.meltarix.portal.network.requests;

import com.fasterxml.jackson.annotation.JsonGetter;

/**
 * Body of a batch update that moves mails: the target folder's URI and the URIs of the mails, for
 * example {"folderURI":"/Folder/abc","mailURIs":["a","b"]}.
 */
public class MoveMailsBody {

    private final String folderURI;
    private final String[] mailURIs;

    public MoveMailsBody(String folderURI, String[] mailURIs) {
        this.folderURI = folderURI;
        this.mailURIs = mailURIs;
    }

    @JsonGetter("folderURI")
    public String getFolderURI() {
        return folderURI;
    }

    @JsonGetter("mailURIs")
    public String[] getMailURIs() {
        return mailURIs;
    }
}
