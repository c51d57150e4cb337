/*
 * Holds one chat or call session's user, company, job, push and call fields as a serializable
 * bean. Every String field starts as "" so its getter returns non-null unless a setter stored
 * null. userType picks which fields checkData requires: the talent fields when it is 2, the
 * company fields otherwise. The two disconnectRoom methods blank one side's fields plus the job.
 * Other records can be compared with checkSameRoomData and isSameCompanyUserId, and each record
 * can be rendered as JSON, copied with clone, or built for userType 2 through
 * Companion.createForJob.
 */
package tw.com.torrovik.IMAndroidSdk.data;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class IMData implements Serializable {

    private int userType = 0; //2: job, otherwise company
    private String userTalentNo = "";
    private String userName = "";
    private String userImageUrl = ""; //求職者寫
    private String companyId = "";
    private String companyName = "";
    /**
     * Replaced wholesale by setCompanyUserId and disconnectRoomForJob, so it may be the same list
     * object a caller or a clone holds.
     */
    private ArrayList<Integer> companyUserIdList = new ArrayList<Integer>();
    private String companyUserName = "";
    private String companyLogoUrl = "";
    private String guid = "";
    private String pushTokenId = "";
    private String pushDeviceId = "";
    private String jobNo = "";
    private String jobName = "";
    private String remoteSignalId = "";
    private boolean isVideoPhone = false;
    private boolean isFromMessageService = false;
    private String msg = "";
    private int msgType = 0;
    private long talkStartTime = 0L;
    private long talkEndTime = 0L;
    private boolean isPickUp = false;

    /**
     * Only userName and companyName/companyUserName are null-checked; userTalentNo, guid and
     * companyId are dereferenced directly and must not have been set to null. Example: userType 1,
     * companyId "C1", guid "g", companyName "X", companyUserName "" gives false because the last
     * field is empty.
     */
    public boolean checkData() {
        if (userType == 2) {
            if (userTalentNo.isEmpty() || guid.isEmpty() || userName == null || userName.isEmpty()) {
                return false;
            } else {
                return true;
            }
        } else {
            if (companyId.isEmpty() || guid.isEmpty() || companyName == null || companyName.isEmpty() || companyUserName == null || companyUserName.isEmpty()) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Same room means equal talent number, company id and job number. A null talent number on the
     * target gives false, but the target's companyId and jobNo are dereferenced and must be
     * non-null. Example: both sides "T1", "C1", "J1" gives true; a differing jobNo gives false.
     */
    public boolean checkSameRoomData(IMData targetData) {
        return  (targetData.getUserTalentNo() != null && targetData.getUserTalentNo().equals(userTalentNo))
                && targetData.getCompanyId().equals(companyId) && targetData.getJobNo().equals(jobNo);
    }

    /**
     * A subset test, not equality: true when each id in the argument also appears in this record's
     * list. This list [1,2,3] with target [3,1] gives true, and target [1,4] gives false at 4. An
     * empty target gives true, and duplicates in the target do not matter.
     */
    public boolean isSameCompanyUserId(ArrayList<Integer> targetArrayList) {
        for (Integer targetId : targetArrayList) {
            if (!companyUserIdList.contains(targetId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assigns a fresh list instead of clearing the old one, so a list shared through
     * setCompanyUserId or clone is left unchanged. companyUserName, guid and the push fields are
     * kept.
     */
    public void disconnectRoomForJob() {
        companyName = "";
        companyLogoUrl = "";
        companyId = "";
        companyUserIdList = new ArrayList<>();
        jobNo = "";
        jobName = "";
    }

    /**
     * Company fields are not touched here; only the user-side fields and the job are blanked.
     */
    public void disconnectRoomForTalent() {
        userName = "";
        userImageUrl = "";
        userTalentNo = "";
        jobNo = "";
        jobName = "";
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public ArrayList<Integer> getCompanyUserId() {
        return companyUserIdList;
    }

    public String getCompanyUserName() {
        return companyUserName;
    }

    public String getGuid() {
        return guid;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getPushDeviceId() {
        return pushDeviceId;
    }

    public String getPushTokenId() {
        return pushTokenId;
    }

    public String getRemoteSignalId() {
        return remoteSignalId;
    }

    public long getTalkEndTime() {
        return talkEndTime;
    }

    public long getTalkStartTime() {
        return talkStartTime;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTalentNo() {
        return userTalentNo;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isFromMessageService() {
        return isFromMessageService;
    }

    public boolean isPickUp() {
        return isPickUp;
    }

    public boolean isVideoPhone() {
        return isVideoPhone;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Stores the caller's reference, so later changes made through either reference appear in
     * both.
     */
    public void setCompanyUserId(ArrayList<Integer> companyUserId) {
        this.companyUserIdList = companyUserId;
    }

    public void setCompanyUserName(String companyUserName) {
        this.companyUserName = companyUserName;
    }

    public void setFromMessageService(boolean fromMessageService) {
        isFromMessageService = fromMessageService;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPickUp(boolean pickUp) {
        isPickUp = pickUp;
    }

    public void setPushDeviceId(String pushDeviceId) {
        this.pushDeviceId = pushDeviceId;
    }

    public void setPushTokenId(String pushTokenId) {
        this.pushTokenId = pushTokenId;
    }

    public void setRemoteSignalId(String remoteSignalId) {
        this.remoteSignalId = remoteSignalId;
    }

    public void setTalkEndTime(long talkEndTime) {
        this.talkEndTime = talkEndTime;
    }

    public void setTalkStartTime(long talkStartTime) {
        this.talkStartTime = talkStartTime;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTalentNo(String userTalentNo) {
        this.userTalentNo = userTalentNo;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVideoPhone(boolean videoPhone) {
        isVideoPhone = videoPhone;
    }

    /**
     * Gson.class.newInstance() builds a default Gson reflectively, which serializes the fields
     * under their Java names. If creation or serialization throws, the stack trace is printed and
     * "" is returned.
     */
    public String toString() {
        String result = "";
        try {
            result = Gson.class.newInstance().toJson(IMData.this);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Copies the fields one by one, but isPickUp is not among them, so the copy starts with false.
     * companyUserIdList is passed by reference, so the copy and the original share one list until
     * either is replaced.
     */
    public IMData clone() {
        IMData result = new IMData();
        result.setPushDeviceId(pushDeviceId);
        result.setPushTokenId(pushTokenId);
        result.setGuid(guid);
        result.setCompanyLogoUrl(companyLogoUrl);
        result.setCompanyUserId(companyUserIdList);
        result.setCompanyId(companyId);
        result.setCompanyUserName(companyUserName);
        result.setCompanyName(companyName);
        result.setUserImageUrl(userImageUrl);
        result.setUserTalentNo(userTalentNo);
        result.setUserName(userName);
        result.setUserType(userType);
        result.setFromMessageService(isFromMessageService);
        result.setJobNo(jobNo);
        result.setJobName(jobName);
        result.setMsg(msg);
        result.setMsgType(msgType);
        result.setRemoteSignalId(remoteSignalId);
        result.setTalkEndTime(talkEndTime);
        result.setTalkStartTime(talkStartTime);
        result.setVideoPhone(isVideoPhone);
        return result;
    }

    public static class Companion {
        /**
         * Sets userType to 2 and only the talent-side and push fields; the company and job fields
         * stay "". checkData on the result is true only when userName, userTalentNo and guid are
         * non-empty.
         */
        public static IMData createForJob(String userName, String userTalentNo, String userImageUrl,String guid,String pushTokenId,String pushDeviceId) {
            IMData imData = new IMData();
            imData.setUserType(2);
            imData.setUserName(userName);
            imData.setUserTalentNo(userTalentNo);
            imData.setUserImageUrl(userImageUrl);
            imData.setGuid(guid);
            imData.setPushTokenId(pushTokenId);
            imData.setPushDeviceId(pushDeviceId);
            return imData;
        }
    }
}
