/*
 * Plays a video on a TextureView with a still image drawn over it. Setting a URI grabs a frame
 * near the start as the cover. Playback is built only when the URI is set and the surface texture
 * is available, so whichever arrives last starts it through maybeStartPlayback. The first updated
 * frame fades the cover out, reveals the texture and calls onPrepared. As a lifecycle observer it
 * pauses on pause, restarts on resume and releases on destroy, and losing the surface texture also
 * releases everything and restores the cover.
 */
package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LogoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    TextureView.SurfaceTextureListener,
    DefaultLifecycleObserver {

    /**
     * Kept invisible until the first frame arrives so the cover is seen instead of an empty
     * texture.
     */
    private val textureView: TextureView = TextureView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        alpha = 0f
    }
    /**
     * Added after the texture view, so it draws on top of it.
     */
    private val coverView: AppCompatImageView = AppCompatImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        scaleType = ImageView.ScaleType.CENTER_CROP
        setBackgroundColor(Color.TRANSPARENT)
    }

    private var surface: Surface? = null
    private var mediaPlayer: MediaPlayer? = null
    private var videoUri: Uri? = null
    private var loop: Boolean = true

    /**
     * Together with uriReady, gates maybeStartPlayback; both must be true.
     */
    private var surfaceReady = false
    private var uriReady = false
    private var onPrepared: (() -> Unit)? = null

    /**
     * Makes the fade-in and onPrepared run once per URI, not on every frame.
     */
    private var firstFrameDrawn = false

    init {
        addView(textureView)
        addView(coverView)
        textureView.surfaceTextureListener = this
    }

    /**
     * Runs synchronously on the calling thread; on any failure the cover keeps its previous image,
     * and the retriever is released either way.
     */
    private fun generatePlaceholderFromFirstFrame(uri: Uri) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            coverView.setImageBitmap(bitmap)
        } catch (ignored: Exception) {
        } finally {
            retriever.release()
        }
    }

    private fun fadeInVideo() {
        // After fading, the cover is hidden and its alpha restored, so release can later show it
        // fully opaque.
        coverView.animate().alpha(0f).setDuration(300).withEndAction {
            coverView.visibility = View.GONE
            coverView.alpha = 1f
        }.start()
        textureView.alpha = 1f
    }

    fun setVideoURIWhenReady(
        uri: Uri,
        loop: Boolean = true,
        onPrepared: (() -> Unit)? = null
    ) {
        this.videoUri = uri
        this.loop = loop
        this.onPrepared = onPrepared
        uriReady = true
        // Reset so a new video triggers the fade-in again.
        firstFrameDrawn = false
        generatePlaceholderFromFirstFrame(uri)
        maybeStartPlayback()
    }

    private fun maybeStartPlayback() {
        if (surfaceReady && uriReady && surface != null && videoUri != null) {
            // Any previous player is released before a new one replaces it.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setSurface(surface)
                try {
                    // On failure the new player is released and nulled, and the return leaves
                    // maybeStartPlayback with no player.
                    setDataSource(context, videoUri!!)
                } catch (e: Exception) {
                    release()
                    mediaPlayer = null
                    return
                }
                isLooping = loop
                // Playback begins only after asynchronous preparation completes.
                setOnPreparedListener {
                    start()
                }
                setOnErrorListener { _, what, extra ->
                    val msg = buildString {
                        append("播放失敗\n")
                        append("what=$what\n")
                        append("extra=$extra")
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call a completion listener.
                    true
                }
                prepareAsync()
            }
        }
    }

    fun bindToLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun detachFromLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Each returns null when no player exists.
     */
    fun start() = mediaPlayer?.start()
    fun stop() = mediaPlayer?.stop()
    fun pause() = mediaPlayer?.pause()
    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    /**
     * Both ready flags are cleared, so playback needs a new setVideoURIWhenReady and a new
     * available surface before it restarts.
     */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        surface?.release()
        surface = null
        surfaceReady = false
        uriReady = false
        firstFrameDrawn = false

        textureView.alpha = 0f
        coverView.visibility = View.VISIBLE
        coverView.alpha = 1f
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(surfaceTexture)
        surfaceReady = true
        maybeStartPlayback()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        release()
        // True tells TextureView the SurfaceTexture may be released.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        if (!firstFrameDrawn) {
            firstFrameDrawn = true
            // post runs the fade and callback later through the view's message queue, not inside
            // the texture callback.
            post {
                fadeInVideo()
                onPrepared?.invoke()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
        detachFromLifecycle(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Does nothing when no player exists.
        if (!isPlaying()) {
            start()
        }
    }
}
