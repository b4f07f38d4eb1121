package v4;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * One registered transcoder with the resource class it reads and the class it makes (Glide keeps its own such
 * entry package-private in TranscoderRegistry).
 */
public final class TranscoderEntry<Z, R> {
  public final Class<Z> fromClass;
  public final Class<R> toClass;
  public final ResourceTranscoder<Z, R> transcoder;

  public TranscoderEntry(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
    this.fromClass = fromClass;
    this.toClass = toClass;
    this.transcoder = transcoder;
  }
}
