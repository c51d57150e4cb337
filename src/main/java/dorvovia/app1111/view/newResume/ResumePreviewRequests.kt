package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData

/**
 * These wrappers just await the fragment's own API calls and return the raw result.
 */
private suspend fun ResumePreviewFragment.awaitResumeList(): ResultHttpData =
    callApiGetResumeList()

private suspend fun ResumePreviewFragment.awaitRStepAll(): ResultHttpData = callApiRStepAll()
