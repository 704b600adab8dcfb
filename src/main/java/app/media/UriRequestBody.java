/*
 * Streams the content behind an Android Uri as an OkHttp request body, with a nested helper that
 * derives a file name or MIME type from the Uri. contentType() asks the helper, which uses the
 * content resolver for content: Uris and the file path or its extension for file: Uris. Any other
 * scheme gives null. writeTo() opens a fresh input stream on every call, so the body can be
 * written more than once.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class UriRequestBody extends RequestBody {
    /**
     * Shared stateless helper; its methods take the context and Uri as arguments.
     */
    public static final UriMetadata Companion = new UriMetadata(null);
    private final Context context;
    private final Uri uri;

    public UriRequestBody(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.context = context;
        this.uri = uri;
    }

    @Override // okhttp3.RequestBody
    public long contentLength() throws IOException {
        // -1 tells OkHttp that the length is unknown, so the body is sent without a preset
        // Content-Length.
        return -1;
    }

    @Override // okhttp3.RequestBody
    public MediaType contentType() {
        String mimeType = Companion.getMimeType(this.context, this.uri);
        // A null MIME type leaves the body without a content type.
        if (mimeType != null) {
            return MediaType.Companion.get(mimeType);
        }
        return null;
    }

    @Override // okhttp3.RequestBody
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        InputStream openInputStream = this.context.getContentResolver().openInputStream(this.uri);
        // This throws if the resolver returned null, rather than writing nothing.
        Intrinsics.checkNotNull(openInputStream);
        // Closing the source closes the stream it reads, so each write leaves no file open.
        try (Source source = Okio.source(openInputStream)) {
            sink.writeAll(source);
        }
    }

    public static final class UriMetadata {
        private UriMetadata() {
        }

        public UriMetadata(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private final String queryDisplayName(Uri uri, ContentResolver contentResolver) {
            String result;
            try {
                String displayName;
                // A null projection asks for all columns; a null cursor is handled below as no
                // name.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        // An empty cursor, where moveToFirst fails, gives null.
                        if (cursor.moveToFirst()) {
                            displayName = cursor.getString(columnIndex);
                        } else {
                            displayName = null;
                        }
                    } catch (Throwable error) {
                        // The cursor is closed on this failure path and on the success path below
                        // before the name is returned.
                        kotlin.io.CloseableKt.closeFinally(cursor, error);
                        throw error;
                    }
                    kotlin.io.CloseableKt.closeFinally(cursor, null);
                } else {
                    displayName = null;
                }
                result = displayName;
            } catch (Throwable error) {
                // A failed lookup gives null.
                result = null;
            }
            return result;
        }

        public final String getFileName(Context context, Uri uri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");
            String scheme = uri.getScheme();
            if (scheme != null) {
                int hashCode = scheme.hashCode();
                // The hash test only narrows the branch; the equals call decides whether the
                // scheme is content or file.
                if (hashCode != 3143036) {
                    if (hashCode == 951530617 && scheme.equals("content")) {
                        ContentResolver contentResolver = context.getContentResolver();
                        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
                        return queryDisplayName(uri, contentResolver);
                    }
                } else if (scheme.equals("file")) {
                    String path = uri.getPath();
                    // For file: Uris the name is the last path segment; an empty or missing path
                    // gives null.
                    if (!(path == null || path.length() == 0)) {
                        return new File(path).getName();
                    }
                }
            }
            return null;
        }

        public final String getMimeType(Context context, Uri uri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");
            String scheme = uri.getScheme();
            if (scheme != null) {
                int hashCode = scheme.hashCode();
                if (hashCode != 3143036) {
                    if (hashCode == 951530617 && scheme.equals("content")) {
                        // For content: Uris the provider reports the type, which may be null.
                        return context.getContentResolver().getType(uri);
                    }
                } else if (scheme.equals("file")) {
                    MimeTypeMap singleton = MimeTypeMap.getSingleton();
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                    Intrinsics.checkNotNullExpressionValue(fileExtensionFromUrl, "getFileExtensionFromUrl(uri.toString())");
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    // Lowercasing with Locale.US keeps the extension lookup independent of the
                    // device locale, so an uppercase extension such as MP3 still maps.
                    String lowerCase = fileExtensionFromUrl.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    return singleton.getMimeTypeFromExtension(lowerCase);
                }
            }
            return null;
        }
    }
}
