/*
 * Lets the user gather up to four resume images from the camera or the gallery, turn them into one
 * PDF and upload it for parsing, then return to the previous page. Picker pages send their lists
 * back as fragment results, which replace selectedImages. Its setter then runs updateUI, which
 * refreshes the grid, the count text and the confirm button. On confirm, generatePdfWithImages
 * builds the PDF, and callApiUploadResumePdf picks the logged-in or the not-logged-in upload from
 * fromPage. Two permission launchers control the way to the picker pages, and leaving with images
 * selected asks first, then deletes cached files.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.NotLoginUploadResumePDFResponse
import com.lorderel.newapi.model.UploadResumePDFResponse
import com.google.android.material.snackbar.Snackbar

import dorvovia.app1111.Data.ImageResumeData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmetAiImportImageResumeBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.helper.AIResumeHelper
import dorvovia.app1111.helper.SignupImportingResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.adapter.SelectImageResumeAdapter
import dorvovia.app1111.view.newResume.dialog.AddResumeBottomSheetDialog
import dorvovia.app1111.view.newResume.dialog.ImageOptionDialog

import java.io.File
import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class AIImportImageResumeFragment : JobBaseFragment() {

    /**
     * Maps the ARG_FROM_PAGE ordinal through FromPage.findMode. The ResumeMain fallback applies
     * only when the arguments bundle itself is null, because a bundle without the key already
     * yields 0 from getInt. Being lazy, it is resolved on first use, after newInstance has set the
     * arguments.
     */
    private val fromPage: AddResumeBottomSheetDialog.FromPage by lazy { AddResumeBottomSheetDialog.FromPage.findMode(arguments?.getInt(ARG_FROM_PAGE) ?: AddResumeBottomSheetDialog.FromPage.ResumeMain.ordinal) }

    // region UI元件相關
    private var _binding: FragmetAiImportImageResumeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window, including
     * from updateUI through the selectedImages setter, throws because of the non-null assertion.
     */
    private val binding get() = _binding!!
    // endregion UI元件相關

    // region 傳入資料
    private val aiRemainingTimes: Int get() = requireArguments().getInt(ARG_AI_REMAINING_TIMES, 0)
    // endregion 傳入資料

    // region 自訂元素
    private val apiRepository: ApiRepository by inject()

    /**
     * Built with the same MAX_SELECTED_IMAGE cap that both picker pages and the count text use.
     */
    private val selectImageResumeAdapter: SelectImageResumeAdapter by lazy {
        SelectImageResumeAdapter(MAX_SELECTED_IMAGE)
    }
    // endregion 自訂元素

    // region 初始化
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmetAiImportImageResumeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy; nothing that reaches binding, such as
        // the selectedImages setter, may run until a new view is created.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: texts come first and doInitialized attaches the adapter before it assigns
        // selectedImages, whose setter calls updateUI; the result listeners are registered last.
        translatedTExtOnView()
        doInitialized()
        setListener()
        setResultCallback()
    }
    // endregion 初始化

    // region 初始化
    private fun translatedTExtOnView() {
        // 標題
        binding.tvTitle.text = getTranslatedText(R.string.resume_aIImportImageResume)

        // 照片說明：
        binding.tvImageImportTitle.text = getTranslatedText(R.string.resume_captureResumeForAiParsing)
        binding.tvImageImportHint.setLineSpacing(getDP(4.0f), 1.0f)
        val hintList = mutableListOf<String>()
        hintList.add(getTranslatedText(R.string.resume_aiResumeParsingLimitHint))
        hintList.add(getTranslatedText(R.string.resume_maxImageUploadLimit))
        // ResumeMain builds four bullets, including the daily limit; every other mode adds a
        // single login bullet, so three are shown.
        when (fromPage) {
            AddResumeBottomSheetDialog.FromPage.ResumeMain -> {
                hintList.add(getTranslatedText(R.string.resume_oneImportAtATime))
                // The daily limit comes from ARG_MAX_AI_IMPORT_TIMES; -1 appears only when the
                // arguments bundle is null, and a missing key gives 0.
                hintList.add(getTranslatedText(R.string.resume_dailyImportLimit, arguments?.getInt(ARG_MAX_AI_IMPORT_TIMES) ?: -1))
            }
            else -> {
                hintList.add(getTranslatedText(R.string.resume_oneImportAtLogin))
            }
        }
        // The list is spread into the vararg, so the bullet order matches the order of the add
        // calls above.
        binding.tvImageImportHint.text = TextMethod.createBulletListText(
            requireContext(),
            bulletGap = getDP(10),
            extraSpacing = getDP(4.0f),
            textColor = R.color.core_text_header,
            *hintList.toTypedArray(),
        )

        // 確認匯入按鈕文字
        binding.btnConfirmImport.text = when (fromPage) {
            AddResumeBottomSheetDialog.FromPage.ResumeMain -> {
                // Only ResumeMain shows the remaining count in the label; for example, 3 remaining
                // uses is formatted into the string as 3.
                getTranslatedText(R.string.resume_confirmImportRemainingTimes, aiRemainingTimes)
            }
            else -> {
                getTranslatedText(R.string.resume_confirmImport)
            }
        }
    }

    private fun doInitialized() {
        val screenWidthPx = resources.displayMetrics.widthPixels
        // Compares the raw pixel width with Utils.dpToPx(600): at or above it the grid uses 4
        // columns, below it 2.
        val isWideScreen = screenWidthPx >= Utils.dpToPx(600) // >= 600 dp 也就是平板或平放
        val spanCount = if (isWideScreen) 4 else 2

        binding.rvImages.layoutManager = GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false)
        binding.rvImages.adapter = selectImageResumeAdapter

        // A property initializer sets the backing field without running the setter, so this
        // assignment is what triggers the first updateUI: the count shows 0/4 and the button
        // starts disabled.
        selectedImages = mutableListOf()
    }

    private fun setListener() {
        // 返回
        binding.imgBack.setOnClickListener {
            // Goes through the activity's back dispatcher instead of closing directly, so any back
            // callback registered there runs, as it does for the system back key.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // 教學
        binding.imgTutorial.setOnClickListener {
            Method.launchBrowser(getBaseActivity(), "https://jobbank.example/249829/")
        }
        // 上傳點擊 - 選擇圖片
        selectImageResumeAdapter.onImageSelectorClick = {
            ImageOptionDialog.newInstance()
                .setCallback(object : ImageOptionDialog.Callback {
                    override fun onCamera() {
                        // Camera permission is always requested; on API 28 and below the storage
                        // write permission is added, so the request holds one or two entries.
                        val permissions = mutableListOf(Manifest.permission.CAMERA)
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            // API 28 (Android 9) 以下請求寫入權限
                            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                        // The answer arrives in requestCameraPermissionLauncher, which chooses
                        // between the capture page and the settings prompt.
                        requestCameraPermissionLauncher.launch(permissions.toTypedArray())
                    }
                    
                    override fun onGallery() {
                        // 檢查媒體權限（任一已授予即可）
                        val mediaPermissions = AIResumeHelper.media_permission
                        // A grant of any one entry in media_permission is enough; the request is
                        // launched only when none is granted.
                        val hasAnyPermission = mediaPermissions.filter { permission ->
                            ContextCompat.checkSelfPermission(
                                getBaseActivity(),
                                permission
                            ) == PackageManager.PERMISSION_GRANTED
                        }.isNotEmpty()
                        
                        if (hasAnyPermission) {
                            // Only SelectedImage entries are passed on as the current selection,
                            // and the picker sends back a complete list that replaces it.
                            gotoNextPage(GallerySelectorFragment.newInstance(
                                maxSelectedImage = MAX_SELECTED_IMAGE,
                                selectedImages = selectedImages.filterIsInstance<ImageResumeData.SelectedImage>()
                            ))
                        } else {
                            // 需要請求權限
                            requestGalleryPermissionLauncher.launch(AIResumeHelper.media_permission)
                        }
                    }
                })
                .show(childFragmentManager)
        }
        // 照片點擊 - 點大圖
        selectImageResumeAdapter.onImageItemClick = { _ ->
        }
        // 照片內刪除點擊
        selectImageResumeAdapter.onImageRemoveClick = { item ->
            selectedImages.remove(item)
            selectedImages = selectedImages // 強制 setter 執行
        }
        // 確認匯入按鈕
        binding.btnConfirmImport.setOnClickListener {
            // Analytics fire only in ResumeMain mode, and before the PDF is built, so a tap is
            // counted even if generation fails later.
            if (fromPage == AddResumeBottomSheetDialog.FromPage.ResumeMain) {
                sendConfirmButtonClickEvent()
            }
            // Launched in the view lifecycle scope, so the coroutine is cancelled if the view is
            // destroyed while it runs.
            viewLifecycleOwner.lifecycleScope.launch {
                AIResumeHelper.generatePdfWithImages(
                    context = requireContext(),
                    uriList = selectedImages.filterIsInstance<ImageResumeData.SelectedImage>().map {
                        // 非 content 的 Uri 以檔案路徑重建
                        if (it.uri.scheme == "content") it.uri else Uri.fromFile(File(it.uri.path.toString()))
                    },
                    start = { showProgressView() },
                    success = { pdf ->
                        dismissProgressView()
                        callApiUploadResumePdf(pdf)
                    },
                    failure = {
                        dismissProgressView()
                        Toast.makeText(requireContext(), getTranslatedText(R.string.home_aMinorError), Toast.LENGTH_SHORT).show()
                        selectedImages = mutableListOf()
                    }
                )
            }
        }
    }

    // 接相機或圖庫回傳的MutableList<ImageResumeData>資料
    private fun setResultCallback() {
        // Each picker page returns its whole selection, so the result replaces selectedImages
        // instead of adding to it; a missing list leaves the current selection as it is.
        setFragmentResultListener(CapturePhotoFragment.RESULT_KEY) { _, bundle ->
            val images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above uses the typed overload; older versions fall back to the
                // deprecated untyped call.
                bundle.getParcelableArrayList("CapturePhotoFragment.KEY_SELECTED_IMAGES", ImageResumeData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<ImageResumeData>("CapturePhotoFragment.KEY_SELECTED_IMAGES")
            }
            images?.let {
                selectedImages = it
            }
        }
        // Same handling as the capture result: the returned list replaces the selection through
        // the setter.
        setFragmentResultListener(GallerySelectorFragment.RESULT_KEY) { _, bundle ->
            val images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("GallerySelectorFragment.KEY_SELECTED_IMAGES", ImageResumeData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<ImageResumeData>("GallerySelectorFragment.KEY_SELECTED_IMAGES")
            }
            images?.let {
                selectedImages = it
            }
        }
    }
    // endregion 初始化

    // region 欄位設定
    // 需要儲存的圖片
    internal var selectedImages: MutableList<ImageResumeData> = mutableListOf()
        set(value) {
            // Every assignment, even of the same list, refreshes the UI; for example, 3 images
            // show 3/4, and confirm is enabled only if aiRemainingTimes is also above 0.
            field = value

            // 更新 UI
            updateUI(value)
        }
    // endregion 欄位設定

    // region 更新 UI
    private fun updateUI(selectedImages: MutableList<ImageResumeData>) {
        // 更新 RecyclerView
        selectImageResumeAdapter.submitList(selectedImages)

        // 圖片數量顯示
        binding.tvImageImportCount.text = String.format(Locale.getDefault(), "%d/%d", selectedImages.size, MAX_SELECTED_IMAGE)

        // 確認匯入按鈕
        binding.btnConfirmImport.isEnabled = aiRemainingTimes > 0 && selectedImages.isNotEmpty() // 需要剩餘次數大於 0
    }
    // endregion 更新 UI

    // region 呼叫API
    /*
    * 上傳API
    */
    internal fun callApiUploadResumePdf(file: File) {
        // Progress is shown again because the PDF step has already dismissed its own; each branch
        // below dismisses it when its response listener runs.
        showProgressView()
        lifecycleScope.launch {
            // Only ResumeMain and Login start an upload; for any other mode nothing is sent.
            when (fromPage) {
                AddResumeBottomSheetDialog.FromPage.ResumeMain -> {
                    // Logged-in upload: the token comes from the stored user data, or an empty
                    // string when there is none. The source is tagged CAMERA whether the images
                    // came from the camera or the gallery.
                    apiRepository.uploadResumePdf(
                        accessToken = UserPreference.getUserData()?.ncAccessToken ?: "",
                        from = ResumeImportFrom.CAMERA,
                        file,
                        ConnectListener {
                            dismissProgressView()
                            // The response goes through the handler extension. Inside onSuccess,
                            // status 1 closes the page; anything else, including a payload of
                            // another type, shows the server message, or an empty one, as an error
                            // snackbar.
                            it.handler(
                                activity = getBaseActivity(),
                                onSuccess = {
                                    val data = it.rtnData as? UploadResumePDFResponse
                                    if (data?.status == 1) {
                                        // 回上頁
                                        gotoBack()
                                    } else {
                                        showBaseSnackBar(data?.message ?: "", dorvovia.app1111.Data.SnackBarType.ERROR)
                                    }
                                }
                            )
                        }
                    )
                }

                AddResumeBottomSheetDialog.FromPage.Login -> {
                    // The not-logged-in upload is keyed by the device id instead of an access
                    // token.
                    apiRepository.notLoginUploadResumePdf(
                        from = ResumeImportFrom.CAMERA,
                        device_id = PreferenceHelper.getDeviceId(),
                        file,
                        ConnectListener {
                            dismissProgressView()
                            // This branch reads rtnData directly, without the handler; a failed
                            // cast gives null and falls through to the error snackbar.
                            val data = it.rtnData as? NotLoginUploadResumePDFResponse
                            if (data?.status == 1) {
                                // On status 1 the returned uuid is stored through
                                // SignupImportingResumeHelper with the CAMERA type value, and the
                                // completion event is sent before the page closes.
                                SignupImportingResumeHelper.INSTANCE.setupImportingResumeId(type = ResumeImportFrom.CAMERA.value, id = data.data.uuid)
                                SignupImportingResumeHelper.INSTANCE.sendEvent(
                                    baseActivity = getBaseActivity(),
                                    event = getBaseActivity().getString(R.string.event_login_page_click_resume_photo_import_complete)
                                )

                                // 回上頁
                                gotoBack()
                            } else {
                                showBaseSnackBar(data?.message ?: "", dorvovia.app1111.Data.SnackBarType.ERROR)
                            }
                        }
                    )
                }
            }
        }
    }
    // endregion 呼叫API

    private fun sendConfirmButtonClickEvent() {
        // The count is read at tap time, before the PDF is built, and formatted into the second
        // event's string; for example, 3 images give the resource the argument 3.
        val mCount = selectedImages.size
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_photo_confirm), CatchLogEvent.CLICK) // 履歷編輯頁 匯入頁 點擊確認匯入
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_photo_import_count, mCount), CatchLogEvent.CLICK) // 履歷編輯頁 匯入頁 確認匯入 圖片數量
    }

    // region 相機回傳結果
    // 添加回傳結果的ActivityResultLauncher
    val requestCameraPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var exitsDeniedPermission = false

        // A single false in the result map counts as a denial. An empty map finds no denial and
        // goes on to the capture page.
        for (e in permissions) {
            if (!e.value) {
                exitsDeniedPermission = true
            }
        }

        if (exitsDeniedPermission) {
            // 權限被拒絕，顯示Snackbar引導用戶前往設定
            val snackbar = Snackbar.make(
                binding.root,
                getTranslatedText(R.string.resume_cameraPermissionDenied),
                Snackbar.LENGTH_INDEFINITE
            )

            // The action opens this app's details page in system settings through a package: URI.
            // If no activity can handle it, the exception is swallowed and the tap does nothing.
            snackbar.setAction(getTranslatedText(R.string.g_sure)) {
                // 開啟應用程式設定頁面
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.parse("package:${requireContext().packageName}")
                    intent.data = uri
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } catch (e: Exception) {
                    // 無法開啟設定頁面時不做處理
                }
            }
            snackbar.setTextMaxLines(5) // 設置最大行數
            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE // 設置滑動動畫模式
            snackbar.show()
        } else {
            // 權限已授予，進行圖片選取
            val selectedImages = selectedImages.filterIsInstance<ImageResumeData.SelectedImage>()
            // Passes only SelectedImage entries, so the capture page starts from the current
            // selection and keeps the same cap.
            val fragment = CapturePhotoFragment.newInstance(MAX_SELECTED_IMAGE, selectedImages = selectedImages)
            gotoNextPage(fragment)
        }
    }
    // endregion 相機回傳結果

    // region 圖庫回傳結果
    // 添加回傳結果的ActivityResultLauncher
    val requestGalleryPermissionLauncher: ActivityResultLauncher<Array<String>> = AIResumeHelper.requestMediaPermissionLauncher(
        fragment = this,
        onPermissionGranted = {
            // 權限已授予，直接導航到圖片選擇頁面
            val selectedImages = selectedImages.filterIsInstance<ImageResumeData.SelectedImage>()
            val fragment = GallerySelectorFragment.newInstance(MAX_SELECTED_IMAGE, selectedImages = selectedImages)
            gotoNextPage(fragment)
        },
        onPermissionDenied = { deniedPermissions ->
            // 權限被拒絕，顯示Snackbar引導用戶前往設定
            val snackbar = Snackbar.make(
                binding.root,
                getTranslatedText(R.string.resume_mediaPermissionDenied),
                Snackbar.LENGTH_INDEFINITE
            )

            snackbar.setAction(getTranslatedText(R.string.g_sure)) {
                try {
                    // 開啟應用程式設定頁面
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.parse("package:${requireContext().packageName}")
                    intent.data = uri
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } catch (e: Exception) {
                    // 無法開啟設定頁面時不做處理
                }
            }

            snackbar.setTextMaxLines(5)
            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
            snackbar.show()
        }
    )
    // endregion 圖庫回傳結果

    // 關閉頁面
    private fun deleteCacheFilesAndGoBack() {
        // 刪除快取檔案
        val context = requireContext()
        // Cached camera and PDF files are removed on each exit path that handleOnBackPressed
        // takes, before the page closes.
        AIResumeHelper.deleteAllCameraXAndPdfCachedFiles(context)

        // 回上頁
        gotoBack()
    }

    // 返回鍵或返回按鈕回首頁處理
    override fun handleOnBackPressed() {
        // With no images the page closes at once; otherwise a dialog asks first. Only onCancel,
        // shown with the discard label, deletes the caches and leaves; the continue label has no
        // handler here, so the page and its selection stay.
        if (selectedImages.isNotEmpty()) {
            // 顯示訊息dialog
            PromptMessageDialog.newInstance(
                title = TextMethod.changeColorFromText(
                    text = getTranslatedText(R.string.g_return),
                    color = ContextCompat.getColor(getBaseActivity(), R.color.core_text_error)
                ),
                message = getTranslatedText(R.string.resume_unsavedChangesWarning),
                cancelText = TextMethod.changeColorFromText(
                    text = getTranslatedText(R.string.resume_discard),
                    color = ContextCompat.getColor(getBaseActivity(), R.color.core_text_error)
                ),
                confirmText = TextMethod.changeColorFromText(
                    text = getTranslatedText(R.string.g_continueOperation),
                    color = ContextCompat.getColor(getBaseActivity(), R.color.core_text_hint)
                )
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onCancel() {
                    deleteCacheFilesAndGoBack()
                }
            }).show(childFragmentManager)
        } else {
            // 回上頁
            deleteCacheFilesAndGoBack()
        }
    }

    companion object {
        /**
         * A single cap shared by the adapter, both picker pages and the count text.
         */
        private const val MAX_SELECTED_IMAGE = 4 // 最大可選圖片數量

        private const val ARG_FROM_PAGE = "ARG_FROM_PAGE"
        private const val ARG_MAX_AI_IMPORT_TIMES = "ARG_MAX_AI_IMPORT_TIMES"
        private const val ARG_AI_REMAINING_TIMES = "ARG_AI_REMAINING_TIMES"

        /**
         * fromPage is a FromPage ordinal read back by the lazy fromPage property. The two counts
         * feed the daily-limit hint and the remaining count that gates confirm.
         */
        @JvmStatic
        fun newInstance(fromPage: Int, maxAiImportTimes: Int, aiRemainingTimes: Int): AIImportImageResumeFragment {
            return AIImportImageResumeFragment().apply {
                arguments = bundleOf(
                    ARG_FROM_PAGE to fromPage,
                    ARG_MAX_AI_IMPORT_TIMES to maxAiImportTimes,
                    ARG_AI_REMAINING_TIMES to aiRemainingTimes
                )
            }
        }
    }
}
