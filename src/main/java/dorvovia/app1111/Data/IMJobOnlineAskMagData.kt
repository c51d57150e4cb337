package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType

//即時通職缺線上詢問：各狀態對應的提示與按鈕設定
data class IMJobOnlineAskMagData(val hintMessageRes: Int? = null,//提示訊息
                                 val actionTextRes: Int? = null,//按鈕標題
                                 val isShowDialogSingleBtn: Boolean? = null,//對話框是否只顯示單一按鈕
                                 val btnAction: JobOnlineAskMsgEventType.ButtonAction? = null,//按鈕行為類型
                                 val processEventType: JobOnlineAskMsgEventType.ProcessEvent? = null)//處理前置事件類型
