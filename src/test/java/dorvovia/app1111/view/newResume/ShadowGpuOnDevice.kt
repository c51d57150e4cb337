package dorvovia.app1111.view.newResume

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device GPU's answer to the photo cropper (com.canhub.cropper.BitmapUtils.getMaxTextureSize): the largest
 * texture it takes, 4096 px as on a common phone, which the cropper reads as how large an image it may decode.
 * The cropper asks EGL (EGLContext.getEGL(), whose EGLImpl and GLImpl call the GPU driver natively); Robolectric
 * can't stand in there, as it never loads javax.* classes itself: EGLContext comes from the JVM's class path
 * (android-all), outside the sandbox, with the native classes it creates. So the query itself answers; the rest of
 * the cropper (decoding, cropping, writing the image) runs as it is. Named in robolectric.properties, as every
 * shadow of the tests is.
 */
@Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
class ShadowGpuOnDevice {
    @Implementation
    protected fun getMaxTextureSize(): Int = 4096
}
