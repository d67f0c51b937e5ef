/*
 * Runs a list of image header parsers in order against one image source and returns the first
 * answer any of them gives. Each public entry point wraps its source in a per-parser callback: a
 * stream is made markable and reset after each parser, a file descriptor gets a fresh buffered
 * stream per parser, and a byte buffer is passed as it is. The callbacks go to c for int results
 * or g for type results, which stop at the first parser whose result is not -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import filedescriptor.FileDescriptorSource;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import e0.b_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

    /**
     * Runs one parser and yields an int, where -1 means that parser had no answer and the next one
     * should be tried.
     */
    public interface f_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Opens a new buffered stream over the descriptor for each parser, so no parser starts from
     * the read position another left behind; the results follow c's rule of taking the first one
     * that is not -1.
     */
    @RequiresApi(api = 21)
    public static int a(@NonNull List<ImageHeaderParser> list, @NonNull final FileDescriptorSource fileDescriptorSource, @NonNull final b_2 arrayPool) throws IOException {
        return c(list, new f_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorSource.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.c(inputStream, arrayPool);
                } finally {
                    if (inputStream != null) {
                        try {
                            // A failed close is swallowed so it cannot replace the parser's result
                            // or the exception it threw.
                            inputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    fileDescriptorSource.rewindAndGet();
                }
            }
        });
    }

    public static int b(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final b_2 arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // A stream without mark support is wrapped in RecyclableBufferedInputStream so it can be
        // marked once and reset after every parser, letting each parser start from the same
        // position.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // A final copy is needed because the anonymous callback can capture only an effectively
        // final local, and inputStream may have been reassigned above.
        final InputStream inputStream2 = inputStream;
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        inputStream2.mark(5242880);
        return c(list, new f_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.c(inputStream2, arrayPool);
                } finally {
                    // The reset runs even when the parser throws, returning the stream to the
                    // mark.
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Calls the operation on each parser in list order and returns the first result other than -1;
     * for example, results -1 then 6 return 6 without calling a third parser, while an empty list
     * or all -1 results return -1.
     */
    public static int c(@NonNull List<ImageHeaderParser> list, f_2 intParserOperation) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parse = intParserOperation.a(list.get(i));
            if (parse != -1) {
                return parse;
            }
        }
        return -1;
    }

    @NonNull
    @RequiresApi(api = 21)
    public static ImageHeaderParser.ImageType d(@NonNull List<ImageHeaderParser> list, @NonNull final FileDescriptorSource fileDescriptorSource, @NonNull final b_2 arrayPool) throws IOException {
        return g(list, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorSource.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.b(inputStream);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    fileDescriptorSource.rewindAndGet();
                }
            }
        });
    }

    /**
     * Same stream handling as b, but collects an image type through g; a null stream gives UNKNOWN
     * without calling any parser.
     */
    @NonNull
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final b_2 arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        final InputStream inputStream2 = inputStream;
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        inputStream2.mark(5242880);
        return g(list, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.b(inputStream2);
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType f(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The same ByteBuffer instance goes to every parser, and no position reset is done here
        // between them.
        return g(list, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                ByteBuffer byteBuffer2 = byteBuffer;
                return imageHeaderParser.a(byteBuffer2);
            }
        });
    }

    /**
     * Like c but for types: returns the first result that is not UNKNOWN, or UNKNOWN when the list
     * is empty or every parser returns UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> list, g_2 typeParserOperation) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parseType = typeParserOperation.a(list.get(i));
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
