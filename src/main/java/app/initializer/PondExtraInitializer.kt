package app.initializer

import com.quatenix.dormelix.module.fishing_pond.add_comment.AddFishingPondCommentActivity

/**
 * Reads one launching extra of the pond comment screen for its lazy properties: kind 0 the pond id, 1 the pond's
 * name, 2 its image (the extras FishingPondDetailActivity starts it with). Null when the extra is missing.
 */
class PondExtraInitializer(
    private val activity: AddFishingPondCommentActivity,
    private val kind: Int
) : Function0<String?> {

    override fun invoke(): String? = activity.intent.getStringExtra(
        when (kind) {
            0 -> "pondId"
            1 -> "pondName"
            else -> "pondThumb"
        }
    )
}
