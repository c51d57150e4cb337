/*
 * Holds numeric codes for company-notice filters and builds the localised menus for them. The
 * codes fall into groups that reuse values: reply-status filters 0 to 3, notice types -1, 0, 1, 5,
 * 6 and 8, and a separate 4. getInstance stores the application context in a static field, which
 * the static list and lookup methods use. Until getInstance has been called with a non-null
 * context, the list methods return null and the lookup returns an empty string.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.content.Context;

import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.google.gson.Gson;

import dorvovia.app1111.R;

import java.util.ArrayList;

public class CompanyNoticeType {
    /**
     * Status-filter code used by getNotifyStatus.
     */
    public static final int ALL_TYPE = 0;

    public static final int WAIT_REPLY = 1;
    public static final int IS_REPLY = 2;
    public static final int IS_STAR = 3;

    /**
     * Notice-type codes. GENERAL_NOTICE shares the value 0 with ALL_TYPE, so which group a 0
     * belongs to depends on where it is used.
     */
    public static final int ALL_NOTICE = -1;
    public static final int GENERAL_NOTICE = 0;
    public static final int INTERVIEW_INVITATION = 1;
    public static final int INTERVIEW_CHANGE = 8;

    public final static int IS_COMPANY_FIND = 4;

    public final static int ARRIVAL_CONFIRMATION = 6;
    public final static int NOT_SUCCESS = 5;

    private static CompanyNoticeType companyNoticeType;

    private static Context mContext;

    /**
     * Each call replaces the stored context, so the lists below use the application context of
     * whichever context was passed last.
     */
    public static CompanyNoticeType getInstance(Context context) {
        if (companyNoticeType == null) {
            companyNoticeType = new CompanyNoticeType();
        }

        // A null argument clears the stored context, after which the list methods return null
        // again.
        mContext = context != null ? context.getApplicationContext() : null;
        return companyNoticeType;
    }

    Gson gson = new Gson();

    /**
     * Builds a new list on each call. GENERAL_NOTICE and IS_COMPANY_FIND get no entry.
     */
    public static ArrayList<BaseMenuType> getNotifyTypes() {
        if (mContext != null) {
            ArrayList<BaseMenuType> list = new ArrayList<>();
            list.add(BaseMenuTypeKt.newBaseMenuType(ALL_NOTICE, mContext.getString(R.string.all_company_notice)));
            list.add(BaseMenuTypeKt.newBaseMenuType(INTERVIEW_INVITATION, mContext.getString(R.string.interview_invitation)));
            list.add(BaseMenuTypeKt.newBaseMenuType(INTERVIEW_CHANGE, mContext.getString(R.string.interview_change)));
            list.add(BaseMenuTypeKt.newBaseMenuType(ARRIVAL_CONFIRMATION, mContext.getString(R.string.arrival_confirmation)));
            list.add(BaseMenuTypeKt.newBaseMenuType(NOT_SUCCESS, mContext.getString(R.string.not_success_mail)));
            return list;
        }
        return null;
    }

    public static ArrayList<BaseMenuType> getNotifyStatus() {
        if (mContext != null) {
            ArrayList<BaseMenuType> list = new ArrayList<>();

            // The order shown puts IS_REPLY (2) before WAIT_REPLY (1), so the list is not in
            // numeric order.
            list.add(BaseMenuTypeKt.newBaseMenuType(ALL_TYPE, mContext.getString(R.string.all)));
            list.add(BaseMenuTypeKt.newBaseMenuType(IS_REPLY, mContext.getString(R.string.is_reply)));
            list.add(BaseMenuTypeKt.newBaseMenuType(WAIT_REPLY, mContext.getString(R.string.wait_reply)));
            list.add(BaseMenuTypeKt.newBaseMenuType(IS_STAR, mContext.getString(R.string.star)));

            return list;
        }
        return null;
    }

    /**
     * Scans the type menu for a matching code. For example, 8 gives the interview-change label,
     * while 0, an unknown code or an unset context gives an empty string.
     */
    public static String getNotifyTypeString(int type) {
        ArrayList<BaseMenuType> notifyTypes = getNotifyTypes();
        String notifyString = "";
        if (notifyTypes != null) {
            for (BaseMenuType baseMenuType : notifyTypes) {
                if (baseMenuType.getNo() == type) {
                    notifyString = baseMenuType.getDes();
                }
            }
        }
        return notifyString;
    }


}
