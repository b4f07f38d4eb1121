package app.anim

import media.MediaSource

class AnimationSource(
  resId: Int,
  val animated: Boolean
) : MediaSource {
  override val isAnimated: Boolean
    get() = animated

  override val uri: String = "anim://${resId}"

  /**
   * Only animated sources compare by uri. Others keep identity equality, so equals and hashCode
   * stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (!animated) return super.equals(other)
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    other as AnimationSource
    return uri == other.uri
  }

  override fun hashCode(): Int {
    if (!animated) return super.hashCode()
    return uri.hashCode()
  }
}
