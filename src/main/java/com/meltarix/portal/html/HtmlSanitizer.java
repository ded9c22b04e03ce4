package com.meltarix.portal.html;

import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.DocumentType;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.LeafNode;
import org.jsoup.nodes.Node;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

/**
 * <p>
 * Provides methods to parse and sanitize HTML using Jsoup.
 * </p>
 */
public final class HtmlSanitizer {
    public static final Safelist SAFELIST;

    static {
        Safelist safeList = new Safelist();
        safeList.addTags(
                "a", "b", "blockquote", "br", "caption", "cite", "code", "col", "colgroup", "dd", "div", "dl", "dt",
                "em", "h1", "h2", "h3", "h4", "h5", "h6", "i", "img", "li", "ol", "p", "pre",
                "q", "small", "span", "strike", "strong", "sub", "sup", "table", "tbody", "td",
                "tfoot", "th", "thead", "tr", "u", "ul"
        );
        safeList.addAttributes("a", "href", "title");
        safeList.addAttributes("blockquote", "cite");
        safeList.addAttributes("col", "span", "width");
        safeList.addAttributes("colgroup", "span", "width");
        safeList.addAttributes("img", "align", "alt", "height", "src", "title", "width");
        safeList.addAttributes("ol", "start", "type");
        safeList.addAttributes("q", "cite");
        safeList.addAttributes("table", "summary", "width");
        safeList.addAttributes("td", "abbr", "axis", "colspan", "rowspan", "width");
        safeList.addAttributes("th", "abbr", "axis", "colspan", "rowspan", "scope", "width");
        safeList.addAttributes("ul", "type");

        safeList.addProtocols("a", "href", "ftp", "http", "https", "mailto");
        safeList.addProtocols("blockquote", "cite", "http", "https");
        safeList.addProtocols("cite", "cite", "http", "https");
        safeList.addProtocols("img", "src", "http", "https");
        safeList.addProtocols("q", "cite", "http", "https");

        safeList.addTags("font", "hr", "ins", "del", "center", "map", "area");
        safeList.addAttributes("font", "color", "face", "size");
        safeList.addAttributes(
                "table", "align", "background", "bgcolor", "border",
                "cellpadding", "cellspacing", "width", "height"
        );
        safeList.addAttributes("tr", "align", "background", "bgcolor", "valign", "width", "height");
        safeList.addAttributes(
                "th", "align", "background", "bgcolor", "colspan", "headers", "height",
                "nowrap", "rowspan", "scope", "sorted", "valign", "width", "height"
        );
        safeList.addAttributes(
                "td", "align", "background", "bgcolor", "colspan", "headers", "height",
                "nowrap", "rowspan", "scope", "valign", "width", "height"
        );
        safeList.addAttributes("map", "name");
        safeList.addAttributes("area", "shape", "coords", "href", "alt");
        safeList.addProtocols("area", "href", "http", "https");
        safeList.addAttributes("img", "usemap", "width", "height", "src", "border", "style");
        safeList.addAttributes(":all", "class", "style", "id", "dir");
        // allow data uri and cid scheme's
        safeList.removeProtocols("img", "src", "http", "https", "data", "cid");

        safeList.addProtocols("a", "href", "tel", "sip", "bitcoin", "ethereum", "rtsp");

        safeList.preserveRelativeLinks(true);
        SAFELIST = safeList;
    }

    /**
     * Adds viewport and content type meta tags and word-wrapping body styles to the document.
     *
     * @param contentType the content type of the html; plain text keeps its whitespace
     * @param dirtyDoc    the document to adjust
     */
    public static void applyRenderingNormalization(final String contentType, final Document dirtyDoc) {
        Element metaEl = dirtyDoc.head().appendElement("meta");
        metaEl.attr("name", "viewport");
        metaEl.attr("content", "width=device-width");

        if (!TextUtils.isEmpty(contentType)) {
            metaEl = dirtyDoc.head().appendElement("meta");
            metaEl.attr("http-equiv", "Content-Type");
            metaEl.attr("content", contentType);
        }

        String extraStyle = !TextUtils.isEmpty(contentType)
                && contentType.toLowerCase(Locale.US).contains("text/plain") ? "white-space:pre-wrap;" : "";
        String style = dirtyDoc.body().attributes().getIgnoreCase("style");
        if (!style.isEmpty()) {
            dirtyDoc.body().attr("style", "overflow-wrap:break-word; word-break: break-word;"
                    + extraStyle + style);
        } else {
            dirtyDoc.body().attr("style", "overflow-wrap:break-word; word-break: break-word;" + extraStyle);
        }
    }

    public static Document cleanHtml(final Document dirtyDoc) {
        Cleaner cleaner = new Cleaner(SAFELIST);
        Document clean = cleaner.clean(dirtyDoc);
        DocumentType documentType = null;

        for (Node node : dirtyDoc.childNodes()) {
            if (node instanceof DocumentType) {
                documentType = (DocumentType) node;
                break;
            }
            if (!(node instanceof LeafNode)) {
                break;
            }
        }
        if (documentType != null) {
            clean.prependChild(documentType);
        }

        for (Attribute attribute : dirtyDoc.body().attributes()) {
            if (!isEventHandlerAttribute(attribute)) {
                clean.body().attributes().put(attribute.getKey(), attribute.getValue());
            }
        }
        Element cleanHead = HeadCleaner.INSTANCE.clean(dirtyDoc);
        clean.head().append(cleanHead.children().outerHtml());

        return clean;
    }

    private static boolean isEventHandlerAttribute(final Attribute attribute) {
        return attribute.getKey().trim().toLowerCase(Locale.ROOT).startsWith("on");
    }

    /**
     * <p>
     * Parses the given input stream into a {@link Document Document} without sanitizing it
     * and writes it to the given file.
     * </p>
     * <p>
     * Attention: This operation will be done synchronously. To avoid ANRs make sure
     * that this method will NOT be called on the UI thread.
     * </p>
     *
     * @param html               That has to be parsed
     * @param outputFile         That the parsed html will be written into
     * @param contentType        The content type that is associated with the given html
     * @return true if the given html contains an image
     * @throws IOException If reading the given {@link InputStream inputStream} fails or if writing to
     *                     outputFile fails
     */
    public static synchronized boolean parseAndSaveHTMLToFileWithoutSanitization(final InputStream html,
            final File outputFile, final String contentType) throws IOException {
        Document clean = org.jsoup.Jsoup.parse(html, null, "");
        clean.outputSettings().prettyPrint(false);
        applyRenderingNormalization(contentType, clean);

        Element body = clean.body();
        Elements elements = body.getElementsByTag("img");

        Element element = elements.isEmpty() ? null : elements.get(0);
        boolean containsImage = element != null;

        FileWriter fWriter = new FileWriter(outputFile, false);
        try {
            clean.html(fWriter);
        } finally {
            fWriter.close();
        }
        return containsImage;
    }

    /**
     * <p>
     * Parses the given input stream into a {@link Document Document} that only contains
     * allowed elements and attributes and writes it to the given file.
     * </p>
     * <p>
     * Attention: This operation will be done synchronously. To avoid ANRs make sure
     * that this method will NOT be called on the UI thread.
     * </p>
     *
     * @param inputStream        The html that has to be parsed
     * @param file               The output html document will be written into
     * @param contentType        The content type that is associated with the given html
     * @return true if the given html contains an image
     * @throws IOException If reading the given {@link InputStream inputStream} fails or if writing to
     *                     the given file fails
     */
    public static synchronized boolean sanitizeStreamAndSaveHTMLToFile(final InputStream inputStream,
            final File file, final String contentType) throws IOException {
        Document clean = org.jsoup.Jsoup.parse(inputStream, null, "");
        clean.outputSettings().prettyPrint(false);

        clean = cleanHtml(clean);
        applyRenderingNormalization(contentType, clean);

        Element body = clean.body();
        Elements elements = body.getElementsByTag("img");

        Element element = elements.isEmpty() ? null : elements.get(0);
        boolean containsImage = element != null;

        FileWriter fWriter = new FileWriter(file, false);
        try {
            clean.html(fWriter);
        } finally {
            fWriter.close();
        }
        return containsImage;
    }
}
