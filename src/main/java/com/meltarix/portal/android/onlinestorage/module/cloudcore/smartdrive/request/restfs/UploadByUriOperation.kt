/*
 * Uploads content by POSTing a key-value body to the absolute requestUri, bypassing path
 * substitution; the body's "uri" entry is the string form of uriToUpload. Both URIs and the body
 * builder are written to a Parcel after the superclass state and read back in the same order. On
 * API 33 and later the typed readParcelable overload is used, and the deprecated one before that.
 * The response is parsed as ResponseUriInfo, and no local database rows are changed.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseUriInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.KeyValueBodyBuilder

import java.util.AbstractMap

/** Uploads the content behind a URI by POSTing it to the request URI. */
open class UploadByUriOperation : AbstractRestFSOperation<Any> {
    val uriToUpload: Uri?
    val requestUri: Uri?

    override fun getSubstitutedPath(): String = ""

    /**
     * The resourceId argument is ignored, and the URL is always the string form of requestUri.
     */
    override fun getUrl(resourceId: String): String {
        return requestUri.toString()
    }

    /**
     * Created on first access, and both constructors access it to add the "uri" entry.
     */
    private val keyValueBuilder: KeyValueBodyBuilder by lazy { KeyValueBodyBuilder() }

    /**
     * Passes a null path, POST and an empty resource id to the superclass, since the URL comes
     * from getUrl instead.
     */
    constructor(requestUri: Uri?, uriToUpload: Uri?, accountId: AccountId?) : super(null, AbstractRestFSOperation.Method.POST, null, accountId, "") {
        this.requestUri = requestUri
        this.uriToUpload = uriToUpload
        keyValueBuilder.mStringValues.put("uri", uriToUpload.toString())
    }

    override fun builder(): AbstractBodyBuilder {
        return keyValueBuilder
    }

    override fun convertURLsToInternalIds(response: Any?) {
        response as ResponseUriInfo? ?: return
    }

    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory.constructType(ResponseUriInfo::class.java)
    }

    override fun syncLocalDB(context: Context, response: Any?, result: AbstractMap<*, *>?) {
        response as ResponseUriInfo? ?: return
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(requestUri, flags)
        dest.writeParcelable(uriToUpload, flags)
        dest.writeParcelable(keyValueBuilder, flags)
    }

    constructor(`in`: Parcel) : super(`in`) {
        requestUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            `in`.readParcelable(Uri::class.java.classLoader, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            `in`.readParcelable(Uri::class.java.classLoader)
        }

        uriToUpload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            `in`.readParcelable(Uri::class.java.classLoader, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            `in`.readParcelable(Uri::class.java.classLoader)
        }

        val parcelableObject: KeyValueBodyBuilder? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            `in`.readParcelable(KeyValueBodyBuilder::class.java.classLoader, KeyValueBodyBuilder::class.java)
        } else {
            @Suppress("DEPRECATION")
            `in`.readParcelable(KeyValueBodyBuilder::class.java.classLoader)
        }
        // The builder read from the parcel is only checked for null. When it is present, the "uri"
        // entry is put again into this instance's own builder, using uriToUpload.
        parcelableObject?.let { keyValueBuilder.mStringValues.put("uri", uriToUpload.toString()) }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild the operation from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UploadByUriOperation> {
        override fun createFromParcel(parcel: Parcel): UploadByUriOperation {
            return UploadByUriOperation(parcel)
        }

        override fun newArray(size: Int): Array<UploadByUriOperation?> {
            return arrayOfNulls(size)
        }
    }
}
