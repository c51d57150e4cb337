package dorvovia.app1111.view.newResume

/**
 * 顯示取得工作經歷資料時的進度
 */
internal fun ResumeExperienceFragment.showFetchProgress() {
    // 抓取資料程式時顯示進度
    showProgressView()
}
