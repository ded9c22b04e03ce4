/*
 * Exposes methods that WebView JavaScript can call, and turns each call into either a system
 * intent (mail, dialer, SMS, video, map, calendar) or a command for the ad view handler (expand,
 * resize, show, hide, close, events). The context and handler fields must both be set before any
 * script call, since nearly every path reads one of them. Failures are not thrown back to the
 * script: each one goes through sendErrorMessage to handler.fireErrorEvent, tagged with the bridge
 * method's name. storePicture is the one asynchronous path: BitmapDownloaderTask downloads the
 * image on a worker thread, then on the UI thread asks the user and media-scans the file.
 */
package com.velrolia.android.sdk;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.CalendarContract;
import android.webkit.JavascriptInterface;

import com.velrolia.android.sdk.cookie.WebviewCookieHandler;
import com.velrolia.android.sdk.creativeProperties.ExpandProperties;
import com.velrolia.android.sdk.creativeProperties.OrientationProperties;
import com.velrolia.android.sdk.creativeProperties.ResizeProperties;
import com.velrolia.android.sdk.net.HttpConnection;

import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bridge for the communication between the JavaScript/HTML code and the android application.
 * To create a new mraid command, the method must be public and needs the {@link JavascriptInterface} annotation
 * on it, otherwise it is not shown in the WebView as available JavaScript function.
 */
public final class JavaScriptBridge {
    /**
     * Starts every intent activity, checks the storage permission, and backs the confirmation
     * dialog and the media scanner connection.
     */
    public Context context;
    /**
     * Receives the ad view commands and all error events; its aditionView serves open and
     * getAditionViewID.
     */
    public AditionView.AditionViewHandler handler;

    /**
     * Maps tentative to 0, confirmed to 1 and cancelled to 2. Pending and any other text give -1,
     * which createCalendarEvent takes to mean "leave the status extra out".
     */
    public static int getStatusCode(String status) {
        if(!status.equals("pending")) {
            if(status.equals("tentative")) {
                return 0;
            }

            if(status.equals("confirmed")) {
                return 1;
            }

            if(status.equals("cancelled")) {
                return 2;
            }
        }

        return -1;
    }

    /**
     * Tries the pattern with seconds first and falls back to the one without. A value without
     * seconds fails the first parse and is read by the second. If both fail, the second
     * ParseException goes to the caller. Z accepts numeric offsets such as +0200.
     */
    public static Date parseDate(String dateToParse) throws ParseException {
        SimpleDateFormat timeDateFormatWithSeconds = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat timeDateFormatWithoutSeconds = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");

        try {
            Date date = timeDateFormatWithSeconds.parse(dateToParse);
            return date;
        } catch(ParseException e) {
            return timeDateFormatWithoutSeconds.parse(dateToParse);
        }
    }

    /**
     * Maps 0 (Sunday) through 6 (Saturday) to the two-letter day codes used in an RRULE BYDAY
     * part. Any other number returns null.
     */
    public static String weekDayToString(int dotNetDayOfWeek) {
        switch(dotNetDayOfWeek) {
            case 0:
                return "SU";
            case 1:
                return "MO";
            case 2:
                return "TU";
            case 3:
                return "WE";
            case 4:
                return "TH";
            case 5:
                return "FR";
            case 6:
                return "SA";
        }

        return null;
    }

    /**
     * Works in this order: connect(), then onMediaScannerConnected scans mPath as an image, then
     * onScanCompleted disconnects. Both fields must be set before connect() is called, as
     * onPostExecute does.
     */
    public final class MediaScannerWrapper implements MediaScannerConnection.MediaScannerConnectionClient {
        public MediaScannerConnection mConnection;
        public String mPath;

        public void onMediaScannerConnected() {
            mConnection.scanFile(mPath, "image/*");
        }

        public void onScanCompleted(String path, Uri uri) {
            mConnection.disconnect();
        }
    }

    /**
     * doInBackground runs on a worker thread and returns the written file or null. onPostExecute
     * then runs on the UI thread with that result.
     */
    public final class BitmapDownloaderTask extends AsyncTask<String, Void, File> {
        @Override
        public final File doInBackground(final String... params) {
            // The only parameter is the image URL passed in by storePicture.
            final String sourceURL = params[0];

            final Request request = new Request.Builder()
                    .url(sourceURL)
                    .build();

            File file = null;
            Response response = null;

            try {
                // The client takes WebviewCookieHandler as its cookie jar.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .cookieJar(new WebviewCookieHandler())
                        .build();

                response = client.newCall(request).execute();
                final InputStream in = response.body().byteStream();

                // Keeps everything from the last slash on, slash included. A URL ending in
                // /img/a.png gives "/a.png". A URL with no slash makes substring(-1) throw, which
                // the catch below absorbs.
                final String filename = sourceURL.substring(sourceURL.lastIndexOf("/"), sourceURL.length());
                file = HttpConnection.writeFileToPicturesDir(in, filename);

                in.close();
            } catch (final Exception e) {
                e.toString();
            } finally {
                // Closes the response on both the success and the failure path, so its connection
                // is released.
                if (response != null) {
                    response.close();
                }
            }

            return file;
        }

        @Override
        public final void onPostExecute(final File result) {
            // A null result means the download or the write failed, so the script gets an error
            // for storePicture.
            if (result == null) {
                sendErrorMessage("Could not download image", "storePicture");
                return;
            }

            final File sourceImage = result;

            // By this point the file is already written. Yes only adds a media scan of it, and No
            // leaves the file as it is.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setCancelable(true)
                    .setMessage("Store image on SDCard?");

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    MediaScannerWrapper scanner = new MediaScannerWrapper();
                    scanner.mPath = sourceImage.getAbsolutePath();
                    // The connection needs the scanner as its client, so the connection is
                    // assigned back afterwards. connect() comes last so that the callbacks see
                    // both fields already set.
                    MediaScannerConnection mediaScannerConnection = new MediaScannerConnection(context, scanner);
                    scanner.mConnection = mediaScannerConnection;
                    mediaScannerConnection.connect();
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {}
            });

            builder.show();
        }
    }

    @JavascriptInterface
    public void sendMail(String toAdress, String subject, String message, boolean asHTML) {
        // The MIME type is text/html when asHTML is true and text/plain otherwise. The system
        // picks the mail app.
        Intent i = new Intent(Intent.ACTION_SEND);

        if(asHTML) {
            i.setType("text/html");
        } else {
            i.setType("text/plain");
        }

        // EXTRA_EMAIL expects a String array, so the single address is wrapped.
        String[] tos = { toAdress };
        i.putExtra(Intent.EXTRA_EMAIL, tos);
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, message);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that need not be an
        // Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /** Let the Operating System figure out which application to use */
        try {
            this.context.startActivity(i);
        } catch(ActivityNotFoundException e) {
            sendErrorMessage("No activity found for sending a email", "sendMail");
        }
    }

    @JavascriptInterface
    public void makeCall(String number) {
        // An empty number is reported as invalid. Otherwise ACTION_DIAL opens the dialer with the
        // number filled in and does not place the call itself.
        if(number.length() > 0) {
            Uri call = Uri.parse("tel:" + number);
            Intent i = new Intent(Intent.ACTION_DIAL, call);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                this.context.startActivity(i);
            } catch(ActivityNotFoundException e) {
                sendErrorMessage("No activity found for making a call", "makeCall");
            }
        } else {
            sendErrorMessage("Invalid number: " + number, "makeCall");
        }
    }

    @JavascriptInterface
    public void sendSMS(String number, String message) {
        // The mms-sms type, together with the address and sms_body extras, asks a messaging app to
        // open a prefilled message.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.putExtra("address", number);
        i.putExtra("sms_body", message);
        i.setType("vnd.android-dir/mms-sms");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(i);
        } catch(ActivityNotFoundException e) {
            sendErrorMessage("No activity found for sending a sms", "sendSMS");
        }
    }

    @JavascriptInterface
    public void playVideo(String videoUrl) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse(videoUrl), "video/*");
        try {
            this.context.startActivity(i);
        } catch(ActivityNotFoundException e) {
            sendErrorMessage("No activity found for playing video", "playVideo");
        }
    }

    @JavascriptInterface
    public void storePicture(String imageUrl) {
        // 0 is PackageManager.PERMISSION_GRANTED and "mounted" is Environment.MEDIA_MOUNTED. Both
        // must hold before the download starts.
        if(this.context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0 || !Environment.getExternalStorageState().equals("mounted")) {
            sendErrorMessage("No permission to write to external storage or external storage is not mounted", "storePicture");
        } else {
            // Returns at once. The result arrives later through onPostExecute.
            new BitmapDownloaderTask().execute(new String[]{imageUrl});
        }
    }

    @JavascriptInterface
    public void open(String url) {
        this.handler.aditionView.open(url);
    }

    @JavascriptInterface
    public void createCalendarEvent(String eventParameter) {
        try {
            JSONObject eventJSON = new JSONObject(eventParameter);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_INSERT);

            intent.setData(CalendarContract.Events.CONTENT_URI);

            if(!eventJSON.isNull("description")) {
                intent.putExtra(CalendarContract.Events.TITLE, eventJSON.getString("description"));
            }

            if(!eventJSON.isNull("location")) {
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, eventJSON.getString("location"));
            }

            if(!eventJSON.isNull("summary")) {
                intent.putExtra(CalendarContract.Events.DESCRIPTION, eventJSON.getString("summary"));
            }

            Date start = parseDate(eventJSON.getString("start"));
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTime());

            if(!eventJSON.isNull("end")) {
                Date end = parseDate(eventJSON.getString("end"));
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTime());
            }

            if(!eventJSON.isNull("status")) {
                // Only a recognised status is added. Pending and unknown values give -1 and are
                // skipped.
                int status = getStatusCode(eventJSON.getString("status"));
                if(status != -1) {
                    intent.putExtra(CalendarContract.Events.STATUS, status);
                }
            }

            if(!eventJSON.isNull("recurrence")) {
                JSONObject recurrenceJSON = eventJSON.getJSONObject("recurrence");

                if(!recurrenceJSON.isNull("frequency")) {
                    // The frequency is upper-cased, so "weekly" becomes "FREQ=WEEKLY;". Without a
                    // frequency, no rrule is set at all.
                    String freq = "FREQ=" + recurrenceJSON.getString("frequency").toUpperCase() + ";";
                    String interval = recurrenceJSON.isNull("interval") ? "" : "INTERVAL=" + recurrenceJSON.getInt("interval") + ";";
                    String myDate = "";

                    if(!recurrenceJSON.isNull("expires")) {
                        Date d = parseDate(recurrenceJSON.getString("expires"));
                        // UNTIL uses the UTC basic form yyyyMMddTHHmmssZ, so the parsed expiry is
                        // formatted in UTC.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        myDate = "UNTIL=" + sdf.format(d) + ";";
                    }

                    String days = "";

                    if(!recurrenceJSON.isNull("daysInWeek")) {
                        JSONArray daysInWeek = recurrenceJSON.getJSONArray("daysInWeek");
                        if(daysInWeek.length() > 0) {
                            // Each code is prefixed with a comma, and the first comma is then
                            // dropped. For [1,3] this gives ",MO,WE", then "BYDAY=MO,WE;".
                            for(int idx = 0; idx < daysInWeek.length(); ++idx) {
                                days = days + "," + weekDayToString(daysInWeek.getInt(idx));
                            }

                            days = "BYDAY=" + days.substring(1) + ";";
                        }
                    }

                    String daysInMonth = "";

                    if(!recurrenceJSON.isNull("daysInMonth")) {
                        JSONArray daysInMonthArr = recurrenceJSON.getJSONArray("daysInMonth");
                        if(daysInMonthArr.length() > 0) {
                            // join renders the array elements separated by commas, so [1,15] gives
                            // "BYMONTHDAY=1,15;".
                            daysInMonth = "BYMONTHDAY=" + daysInMonthArr.join(",") + ";";
                        }
                    }

                    String daysInYear = "";

                    if(!recurrenceJSON.isNull("daysInYear")) {
                        JSONArray daysInYearArr = recurrenceJSON.getJSONArray("daysInYear");
                        if(daysInYearArr.length() > 0) {
                            daysInYear = "BYYEARDAY=" + daysInYearArr.join(",") + ";";
                        }
                    }

                    String monthsInYear = "";

                    if(!recurrenceJSON.isNull("monthsInYear")) {
                        JSONArray monthsInYearArr = recurrenceJSON.getJSONArray("monthsInYear");
                        if(monthsInYearArr.length() > 0) {
                            monthsInYear = "BYMONTH=" + monthsInYearArr.join(",") + ";";
                        }
                    }

                    // The parts always appear in a fixed order, and each absent part adds nothing.
                    // Weekly, interval 2 and days [1,3] give
                    // "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;".
                    intent.putExtra("rrule", freq + interval + myDate + days + daysInMonth + daysInYear + monthsInYear);
                }
            }

            if(!eventJSON.isNull("reminder")) {}

            this.context.startActivity(intent);
        } catch(ActivityNotFoundException e) {
            this.sendErrorMessage("No activity found for creating an event", "createCalendarEvent");
        } catch(JSONException e) {
            this.sendErrorMessage(e.getMessage(), "createCalendarEvent");
        } catch(ParseException e) {
            this.sendErrorMessage("Cannot parse date. " + e.getMessage(), "createCalendarEvent");
        }
    }

    @JavascriptInterface
    public void createEvent(String epochInMilliseconds, String title, String description) {
        Long bday;
        try {
            bday = Long.parseLong(epochInMilliseconds);
        } catch(NumberFormatException e) {
            this.sendErrorMessage("Invalid time: " + epochInMilliseconds, "createEvent");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_INSERT);

        intent.setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, title);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, bday);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, bday + 3600000L);

        try {
            this.context.startActivity(intent);
        } catch(ActivityNotFoundException e) {
            this.sendErrorMessage("No activity found for creating an event", "createEvent");
        }
    }

    @JavascriptInterface
    public void request(String url, String listenerName) {}

    @JavascriptInterface
    public void expand(String jsonExpandProperties, String jsonOrientationProperties) {
        // Same as the three-argument form, with a null url.
        this.expand(jsonExpandProperties, jsonOrientationProperties, (String)null);
    }

    @JavascriptInterface
    public void expand(String jsonExpandProperties, String jsonOrientationProperties, String url) {
        try {
            // A JSONException from either constructor is reported under the expand action, and the
            // handler is not called.
            final ExpandProperties properties = new ExpandProperties(jsonExpandProperties);
            final OrientationProperties orientationProperties = new OrientationProperties(jsonOrientationProperties);
            String.format("Expand expandProperties: { width: %d, height: %d, useCustomClose: %s, isModal: %s }", new Object[]{properties.width, properties.height, properties.useCustomClose, properties.isModal});
            this.handler.expand(properties, orientationProperties, url);
        } catch(JSONException e) {
            this.sendErrorMessage(e.getMessage(), "expand");
        }
    }

    @JavascriptInterface
    public void resize(String jsonResizeProperties) {
        try {
            // Malformed resize JSON is reported, and the handler is not called.
            final ResizeProperties properties = new ResizeProperties(jsonResizeProperties);
            this.handler.resize(properties);
        } catch(JSONException e) {
            this.sendErrorMessage(e.getMessage(), "resize");
        }
    }

    @JavascriptInterface
    public int getAditionViewID() {
        return this.handler.aditionView.getAditionViewID();
    }

    @JavascriptInterface
    public int getSDKVersion() {
        return 64;
    }

    @JavascriptInterface
    public void fireEvent(String name, String properties) {
        // Passes the name and the properties string to the handler unchanged.
        this.handler.fireEvent(name, properties);
    }

    @JavascriptInterface
    public void setOrientationProperties(final String orientationPropertiesJSONString) {
        try {
            // The handler only receives properties that parsed without error.
            final OrientationProperties orientationProperties = new OrientationProperties(orientationPropertiesJSONString);
            String.format("New OrientationProperties: %s", new Object[]{orientationProperties});
            this.handler.setOrientationProperties(orientationProperties);
        } catch(JSONException e) {
            this.sendErrorMessage(e.getMessage(), "setOrientationProperties");
        }
    }

    @JavascriptInterface
    public void addAsset(String url, String alias) {}

    @JavascriptInterface
    public void removeAsset(String url, String alias) {}

    @JavascriptInterface
    public void hide() {
        this.handler.hide();
    }

    @JavascriptInterface
    public void show() {
        this.handler.show();
    }

    @JavascriptInterface
    public void close() {
        this.handler.close();
    }

    @JavascriptInterface
    public void service(String forceEnable, boolean enable) {
        // Passes both arguments to the handler unchanged.
        this.handler.service(forceEnable, enable);
    }

    @JavascriptInterface
    public void openMap(String url) {
        // The URL is opened with ACTION_VIEW, so whichever installed app handles that URI is
        // chosen by the system.
        Intent i = new Intent(Intent.ACTION_VIEW);

        i.setData(Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            this.context.startActivity(i);
        } catch(ActivityNotFoundException e) {
            sendErrorMessage("No activity found for openining a map url", "openMap");
        }
    }

    /**
     * Every bridge failure passes through here. The action is the name of the bridge method that
     * failed.
     */
    public final void sendErrorMessage(String errorMessage, String action) {
        this.handler.fireErrorEvent(errorMessage, action);
    }
}
