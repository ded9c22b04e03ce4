/*
 * Turns a mail's stored HTML body into a printable page. It parses the file with jsoup and builds
 * a header block holding the app name, subject, sender, receiver and date. It places that block at
 * the top of the body and writes the whole document to a new temporary file. The caller gets that
 * file back and owns it, because nothing here deletes it.
 */
package com.meltarix.portal.mailview.ui;

import androidx.fragment.app.FragmentActivity;

import com.meltarix.portal.mailview.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Builds printable HTML from a mail's HTML file.
 */
public final class MailPrinter {

    /**
     * Builds printable HTML from {@code bodyFilePath}.
     *
     * @param bodyFilePath
     *         the path to the body HTML.
     * @param subject
     *         the subject of the email item.
     * @param from
     *         the sender of the email.
     * @param to
     *         the receiver of the email.
     * @param dateSent
     *         the sent date of the email.
     * @return the path to the temporary file ready to be printed.
     */
    public static File buildPrintableHtml(
            final String bodyFilePath,
            final String subject,
            final String from,
            final String to,
            final String dateSent,
            final FragmentActivity context
    ) throws IOException {

        final String path = bodyFilePath.replace("file://", "");
        final File file = new File(path);
        // A null charset makes jsoup detect the encoding from a BOM or meta tag, falling back to
        // UTF-8, and "localhost" is the base for resolving relative links.
        final Document htmlDocument = Jsoup.parse(new FileInputStream(file), null, "localhost");
        final String fromLabelText = context.getString(R.string.message_view_from);
        final String toLabelText = context.getString(com.meltarix.portal.mail.maillist.R.string.message_view_to);
        final String dateLabelText = context.getString(R.string.message_view_date);
        final String appLabelText = context.getString(R.string.branded_app_name);

        final Element body = htmlDocument.body();

        // Outer wrapper that ends up holding both the app name heading and the mail header below
        // it.
        final Element appLabel = new Element(Tag.valueOf("div"), "localhost");
        appLabel.attr("style", "line-height: 1;");
        final Element appLabelTitle = new Element("h4");
        appLabelTitle.appendText(appLabelText);
        appLabel.appendChild(appLabelTitle);

        final Element header = new Element(Tag.valueOf("div"), "");
        header.attr(
                "style",
                "line-height: 1; border-bottom: 1px solid #7F7F7F; border-top: 1px solid #7F7F7F; " +
                        "margin: 3mm; padding: 1mm"
        );

        final Element headerTitle = new Element(Tag.valueOf("h2"), "");
        // appendText adds a text node, so markup characters in the subject, sender, receiver or
        // date are escaped and are not parsed as HTML.
        headerTitle.appendText(subject);
        header.appendChild(headerTitle);

        // Definition list of label and value pairs, where each dt floats left at a fixed 20mm
        // width so its dd value sits on the same line.
        final Element headerRows = new Element(Tag.valueOf("dl"), "");

        final Element labelFrom = new Element(Tag.valueOf("dt"), "");
        labelFrom.attr("style", "float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;");
        labelFrom.appendText(fromLabelText);
        final Element valueFrom = new Element(Tag.valueOf("dd"), "");
        valueFrom.attr("style", "margin-bottom: 2mm;");
        valueFrom.appendText(from);
        headerRows.appendChild(labelFrom);
        headerRows.appendChild(valueFrom);

        final Element labelTo = new Element(Tag.valueOf("dt"), "");
        labelTo.attr("style", "float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;");
        labelTo.appendText(toLabelText);
        final Element valueTo = new Element(Tag.valueOf("dd"), "");
        valueTo.attr("style", "margin-bottom: 2mm;");
        valueTo.appendText(to);
        headerRows.appendChild(labelTo);
        headerRows.appendChild(valueTo);

        final Element labelDate = new Element(Tag.valueOf("dt"), "");
        labelDate.attr("style", "float: left; font-weight: bold; width: 20mm; margin-bottom: 2mm;");
        labelDate.appendText(dateLabelText);
        final Element valueDate = new Element(Tag.valueOf("dd"), "");
        valueDate.attr("style", "margin-bottom: 2mm;");
        valueDate.appendText(dateSent);
        headerRows.appendChild(labelDate);
        headerRows.appendChild(valueDate);

        header.appendChild(headerRows);
        appLabel.appendChild(header);
        // Prepending puts the header above the original mail content on the printed page.
        body.prependChild(appLabel);

        // A null suffix gives the default ".tmp" extension in the system temp directory.
        final File result = File.createTempFile("print", null);
        final FileWriter writer = new FileWriter(result, false);
        // The finally block closes the writer even when serialization throws, so the file handle
        // is never left open.
        try {
            htmlDocument.html(writer);
        } finally {
            writer.close();
        }

        return result;
    }
}
