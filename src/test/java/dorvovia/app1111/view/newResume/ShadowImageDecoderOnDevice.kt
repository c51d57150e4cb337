package dorvovia.app1111.view.newResume

import android.graphics.ImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.shadows.ShadowNativeImageDecoder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The device's image decoder reading a file descriptor (an image a content Uri opens, as ImageView.setImageURI
 * shows the cropped photo): Robolectric's legacy ImageDecoder shadow decodes streams, byte arrays and buffers but
 * not descriptors on SDK 31 and later, where its decoder comes back null. Here the descriptor is read as a stream,
 * as ImageDecoder itself does where it can't seek in one. The rest is Robolectric's (legacy, or native in NATIVE
 * graphics mode). Named in robolectric.properties, as every shadow of the tests is.
 */
@Implements(value = ImageDecoder::class, minSdk = 28, isInAndroidSdk = false, shadowPicker = ShadowImageDecoderOnDevice.Picker::class)
class ShadowImageDecoderOnDevice : ShadowImageDecoder() {
    class Picker : GraphicsShadowPicker<Any>(ShadowImageDecoderOnDevice::class.java, ShadowNativeImageDecoder::class.java)

    companion object {
        @JvmStatic
        @Implementation(minSdk = 31)
        protected fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder =
            ReflectionHelpers.callStaticMethod(ImageDecoder::class.java, "createFromStream",
                ClassParameter.from(InputStream::class.java, FileInputStream(fd)), ClassParameter.from(Boolean::class.javaPrimitiveType, false),
                ClassParameter.from(Boolean::class.javaPrimitiveType, preferAnimation), ClassParameter.from(ImageDecoder.Source::class.java, source))
    }
}
