/*
 * Lets Glide re-read a ByteBuffer from its start. The factory wraps each incoming buffer in a
 * rewinder, and every rewindAndGet call moves the position of that same buffer back to zero.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Especialização do DataRewinder para ByteBuffer.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        buffer = byteBuffer;
    }

    @Override
    public void cleanup() {
        // Não é necessário implementar o cleanup para ByteBuffer.
    }

    /**
     * The cast binds the call to Buffer.position(int), which every runtime has, instead of the
     * covariant ByteBuffer override that only newer class libraries declare. Only the position
     * moves and the limit is kept, so reads cover zero up to the limit.
     */
    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Factory para criar especializações do ByteBufferRewinder.
     */
    public static class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            // Wraps the given reference, so the rewinder and the caller share one buffer and one
            // position.
            return new ByteBufferRewinder(data);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

    }
}
