/*
 * Builds the app's HTTP product token once, at construction, from the package manager, then
 * appends it wherever a Product is needed. The name comes from the app label resource and the
 * version from versionName. The comment combines package name, version code and default locale;
 * for package com.example, code 12 and locale en_US it reads com.example/12; en_US.
 */
package com.meltarix.davsync.davclient.okhttp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

import org.dmfs.httpessentials.types.CommentedProduct;
import org.dmfs.httpessentials.types.Product;
import org.dmfs.httpessentials.types.SafeToken;
import org.dmfs.httpessentials.types.SimpleComment;

/**
 * A HTTP {@link Product} product token implementation which provides the product name and version of the current Android App
 *
 */
public final class ApplicationProduct implements Product
{
    public final CommentedProduct delegate;


    public ApplicationProduct(Context context)
    {
        ApplicationInfo info = context.getApplicationInfo();
        try
        {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // labelRes is resolved as a string resource, so the label must be given as a resource
            // ID. Locale.ENGLISH keeps %d in ASCII digits whatever the device locale is.
            delegate = new CommentedProduct(new SafeToken(context.getString((info.labelRes))),
                    new SafeToken(pkgInfo.versionName),
                    new SimpleComment(String.format(Locale.ENGLISH, "%s/%d; %s", pkgInfo.packageName, pkgInfo.versionCode, Locale.getDefault().toString())));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // Turns the checked lookup failure into an unchecked exception, so the constructor
            // declares none. Looking up the running app's own package is not expected to fail.
            throw new RuntimeException("Ouch! PackageManager couldn't find our own Package " + context.getPackageName() + ".", e);
        }
    }


    @Override
    public void appendTo(StringBuilder stringBuilder)
    {
        delegate.appendTo(stringBuilder);
    }
}
