package wav

import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.ParsableByteArray

/**
 * The 8-byte header that starts each RIFF chunk of a WAV file: a big-endian id (such as "RIFF" or
 * "fmt ") and the little-endian size of the chunk's body. ExoPlayer keeps its own copy of this
 * class private to its WAV extractor, so the app's WAV reading has this one.
 */
class WavChunkHeader private constructor(@JvmField val id: Int, @JvmField val size: Long) {

    companion object {
        const val SIZE_IN_BYTES = 8

        /**
         * Peeks the header at the input's peek position into [buffer] (at least 8 bytes long), so
         * the read position stays at the header's start and skipping the chunk takes 8 + size.
         */
        @JvmStatic
        fun read(input: ExtractorInput, buffer: ParsableByteArray): WavChunkHeader {
            input.peekFully(buffer.data, 0, SIZE_IN_BYTES)
            buffer.setPosition(0)
            val id = buffer.readInt()
            val size = buffer.readLittleEndianUnsignedInt()
            return WavChunkHeader(id, size)
        }
    }
}
