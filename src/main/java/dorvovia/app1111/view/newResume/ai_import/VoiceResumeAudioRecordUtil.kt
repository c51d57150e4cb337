/*
 * Keeps all recording state in the one INSTANCE. That state is the current MediaRecorder and its
 * file, the player, the segment list, and a single main-thread ticker that reports seconds for
 * whichever of recording or playback started it last. startNewSegment stops playback and any
 * earlier recording before it opens the microphone. Every path that ends a recording goes through
 * stopRecorder. If stop fails there, the segment is dropped from the list and deleted.
 * mergeAndCompress needs a folder set by an earlier startNewSegment. It copies each segment's
 * samples into one MPEG-4 file with MediaExtractor and MediaMuxer, shifting their timestamps.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.nio.ByteBuffer

/**
 * The recorder of the voice resume: one AAC segment a question (startNewSegment / stopSegment),
 * playback of a segment, and at the end all segments merged into one file for the upload
 * (mergeAndCompress). Segments live in the cache folder voice_resume until release.
 */
class VoiceResumeAudioRecordUtil private constructor() {

    companion object {
        private const val FOLDER = "voice_resume"
        /**
         * The request code handed to requestPermissions; the activity's permission result comes
         * back with it.
         */
        private const val REQUEST_RECORD_AUDIO = 1101
        /**
         * 300,000 ms; when setMaxDuration reaches it, the recorder stops itself and the info
         * listener fires.
         */
        private const val MAX_SEGMENT_MS = 5 * 60 * 1000
        private const val SAMPLE_RATE = 16000
        private const val BIT_RATE = 32000

        /**
         * SYNCHRONIZED lazy creates the single instance on first access from any thread; the
         * private constructor allows no other.
         */
        @JvmStatic
        val INSTANCE: VoiceResumeAudioRecordUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VoiceResumeAudioRecordUtil()
        }
    }

    /**
     * Ticks are posted to the main looper, so onNextSecond callbacks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept in recording order, which is the order mergeAndCompress joins them.
     */
    private val segments = mutableListOf<File>()
    /**
     * Null until the first startNewSegment and again after release.
     */
    private var folder: File? = null
    private var recorder: MediaRecorder? = null
    private var recordingFile: File? = null
    private var player: MediaPlayer? = null
    private var ticker: Runnable? = null

    fun hasRecordAudioPermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun requestRecordAudioPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
    }

    /**
     * Starts recording a new segment and returns its file. onNextSecond gets the seconds
     * recorded, once a second; onRecordingStopped runs when the recorder stops by itself (the
     * segment reached its longest length).
     */
    fun startNewSegment(context: Context, onNextSecond: (Int) -> Unit, onRecordingStopped: () -> Unit): File {
        stopAudio()
        stopRecorder()
        val dir = File(context.cacheDir, FOLDER).apply { mkdirs() }
        folder = dir
        val file = File(dir, "segment_${System.currentTimeMillis()}.m4a")
        val mediaRecorder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()).apply {
            // MediaRecorder needs this order: source, then output format, then encoder and its
            // settings, then prepare and start.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioChannels(1)
            setAudioSamplingRate(SAMPLE_RATE)
            setAudioEncodingBitRate(BIT_RATE)
            setMaxDuration(MAX_SEGMENT_MS)
            setOutputFile(file.absolutePath)
            // stopSegment releases the already-stopped recorder and clears the state before the
            // caller hears of it.
            setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopSegment()
                    onRecordingStopped()
                }
            }
            try {
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
        recorder = mediaRecorder
        recordingFile = file
        segments.add(file)
        // Counted by wall clock from here; the first tick comes after one second and reports 1.
        startTicker { elapsedSec -> onNextSecond(elapsedSec) }
        return file
    }

    /** Stops the segment being recorded and returns its file (null when nothing was recording). */
    fun stopSegment(): File? {
        // Read before stopRecorder clears it.
        val file = recordingFile
        stopRecorder()
        return file
    }

    /** The length of an audio file in whole seconds; 0 when it can't be read. */
    fun getAudioDurationSec(file: File): Int {
        if (!file.exists()) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L).div(1000).toInt()
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }

    /** Plays a segment; onNextSecond gets the position in seconds, once a second. */
    fun playAudio(file: File, onNextSecond: (Int) -> Unit, onPlaybackFinished: () -> Unit) {
        stopAudio()
        val mediaPlayer = MediaPlayer().apply {
            try {
                setDataSource(file.absolutePath)
                // The completion handler stops the ticker and releases the player before calling
                // onPlaybackFinished.
                setOnCompletionListener {
                    stopAudio()
                    onPlaybackFinished()
                }
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
        player = mediaPlayer
        // Reports the player's position, not elapsed time, so it follows playback; 0 once the
        // player is gone.
        startTicker { onNextSecond((player?.currentPosition ?: 0) / 1000) }
    }

    fun stopAudio() {
        stopTicker()
        player?.let {
            // stop can throw in some player states; runCatching lets release still run.
            runCatching { if (it.isPlaying) it.stop() }
            it.release()
        }
        player = null
    }

    fun deleteSegment(file: File) {
        // A file that is being recorded is stopped before it is deleted.
        if (recordingFile == file) stopRecorder()
        segments.remove(file)
        file.delete()
    }

    /** Whether any recorded segment is left to upload. */
    fun checkAnySegment(): Boolean = segments.any { it.exists() && it.length() > 0 }

    /**
     * All segments, in recording order, as one AAC file named after the record's id (the
     * segments' samples copied one after another).
     */
    fun mergeAndCompress(recordUUID: String): File {
        // Ends any running recording so its file is complete before it is read.
        stopRecorder()
        val dir = folder ?: throw IllegalStateException("no recorded segment")
        val output = File(dir, "$recordUUID.m4a")
        val muxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // -1 until the first readable segment. addTrack must come before muxer start, so the track
        // and start come from that segment's format.
        var track = -1
        var offsetUs = 0L
        // Every sample must fit in this 256 KiB buffer.
        val buffer = ByteBuffer.allocate(256 * 1024)
        val info = android.media.MediaCodec.BufferInfo()
        try {
            segments.filter { it.exists() && it.length() > 0 }.forEach { segment ->
                val extractor = MediaExtractor()
                try {
                    extractor.setDataSource(segment.absolutePath)
                    // The recorder writes only an audio track, so track 0 is that track.
                    extractor.selectTrack(0)
                    if (track < 0) {
                        track = muxer.addTrack(extractor.getTrackFormat(0))
                        muxer.start()
                    }
                    var lastUs = 0L
                    while (true) {
                        val size = extractor.readSampleData(buffer, 0)
                        if (size < 0) break
                        lastUs = extractor.sampleTime
                        // Shifts each sample by the earlier segments' length. If segment one's
                        // last sample is at 2,000,000 µs, offsetUs becomes 2,000,001 and segment
                        // two's sample at 0 is written there.
                        info.set(0, size, offsetUs + lastUs, extractor.sampleFlags)
                        muxer.writeSampleData(track, buffer, info)
                        extractor.advance()
                    }
                    // The extra 1 µs keeps the next segment's first sample strictly after this
                    // one's last.
                    offsetUs += lastUs + 1
                } finally {
                    extractor.release()
                }
            }
        } finally {
            // Stopping a muxer that was never started throws, so stop is called only when a track
            // was added.
            if (track >= 0) muxer.stop()
            muxer.release()
        }
        return output
    }

    /** Stops recording and playback and deletes every segment and merged file. */
    fun release(context: Context) {
        stopAudio()
        stopRecorder()
        segments.clear()
        // Removes the whole folder, merged output included.
        File(context.cacheDir, FOLDER).deleteRecursively()
        folder = null
    }

    private fun stopRecorder() {
        stopTicker()
        recorder?.let {
            // stop throws when the recorder has no valid data, for example when stopped right
            // after starting; that segment is then dropped and its file deleted.
            runCatching { it.stop() }.onFailure { recordingFile?.let { file -> segments.remove(file); file.delete() } }
            it.release()
        }
        recorder = null
        recordingFile = null
    }

    private fun startTicker(onTick: (Int) -> Unit) {
        // Only one ticker runs; a new one replaces the old.
        stopTicker()
        val start = System.currentTimeMillis()
        val runnable = object : Runnable {
            override fun run() {
                // Whole seconds since start: 2,450 ms gives 2.
                onTick(((System.currentTimeMillis() - start) / 1000).toInt())
                // Reposts itself each second until stopTicker removes it.
                handler.postDelayed(this, 1000)
            }
        }
        ticker = runnable
        handler.postDelayed(runnable, 1000)
    }

    private fun stopTicker() {
        ticker?.let { handler.removeCallbacks(it) }
        ticker = null
    }
}
