/*
 * Wraps a chat detail response: a success flag, a status code, two message strings and a list of
 * DataBean entries. Each DataBean carries company and job fields, paging totals and a list of
 * ChatMsg records, so callers reach messages through getData() and then getChatMsgList() on an
 * entry. Gson fills every field from the key in its @SerializedName, or from the field name where
 * no annotation is given.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 企業訊息詳細 | 聊聊 | 回訊
 *
 */
public class GetChatDetail implements Serializable {

	private List<DataBean> data;
	/**
	 * The key is is_success; the getter reads isIsSuccess() because the field name itself starts
	 * with is.
	 */
	@SerializedName("is_success")
	private boolean isSuccess;
	/**
	 * message and msg come from two distinct keys of those names, and either is null when its key
	 * is absent.
	 */
	private String message;
	private String msg;
	/**
	 * Primitive, so a missing status key reads as 0.
	 */
	private int status;

	public List<DataBean> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public boolean isIsSuccess() {
		return isSuccess;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public static class DataBean {
		@SerializedName("job_id")
		private int jobId;
		/**
		 * recruitFlag and jobBlock are boxed Boolean, so they read null when the key is missing;
		 * unboxing one into a boolean without a null check throws NullPointerException, while the
		 * primitive flags below default to false.
		 */
		@SerializedName("recruit_flag")
		private Boolean recruitFlag;
		@SerializedName("job_block")
		private Boolean jobBlock;
		/**
		 * The accessors are iseChatHide and seteChatHide, keeping the lowercase e after the
		 * prefix.
		 */
		@SerializedName("eChatHide")
		private boolean eChatHide;
		@SerializedName("company_name")
		private String companyName;
		@SerializedName("company_logo")
		private String companyLogo;
		/**
		 * Exposed as getChatMsgList and setChatMsgList rather than getChatMsg; the getter returns
		 * the list itself, not a copy.
		 */
		@SerializedName("chat_msg")
		private List<ChatMsg> chatMsg;
		/**
		 * The keys are all-lowercase totalpage and totalrecord, so the camel-case field names
		 * would not match without these annotations.
		 */
		@SerializedName("totalpage")
		private int totalPage;
		@SerializedName("totalrecord")
		private int totalRecord;
		@SerializedName("date_send")
		private String dateSend;

		@SerializedName("job_mobile")
		private String jobMobile;

		@SerializedName("job_tel")
		private String jobTel;

		@SerializedName("job_email")
		private String jobEmail;

		@SerializedName("job_name")
		private String jobName;

		/**
		 * An int here while companyUserid below is a String, so the two identifiers cannot be
		 * compared directly.
		 */
		@SerializedName("company_id")
		private int companyId;

		@SerializedName("company_tel")
		private String companyTel;

		@SerializedName("job_status")
		private boolean jobStatus;

		@SerializedName("company_status")
		private boolean companyStatus;

		@SerializedName("mail_time")
		private String mailTime;

		@SerializedName("company_userid")
		private String companyUserid;
		@SerializedName("blockMessage")
		private String blockMessage;
		/**
		 * An int, unlike the Boolean jobBlock, so it reads 0 rather than null when absent.
		 */
		@SerializedName("company_block")
		private int companyBlock;

		public String getBlockMessage() {
			return blockMessage;
		}

		public List<ChatMsg> getChatMsgList() {
			return chatMsg;
		}

		public int getCompanyBlock() {
			return companyBlock;
		}

		public int getCompanyId() {
			return companyId;
		}

		public String getCompanyLogo() {
			return companyLogo;
		}

		public String getCompanyName() {
			return companyName;
		}

		public String getCompanyTel() {
			return companyTel;
		}

		public String getCompanyUserid() {
			return companyUserid;
		}

		public String getDateSend() {
			return dateSend;
		}

		public Boolean getJobBlock() {
			return jobBlock;
		}

		public String getJobEmail() {
			return jobEmail;
		}

		public int getJobId() {
			return jobId;
		}

		public String getJobMobile() {
			return jobMobile;
		}

		public String getJobName() {
			return jobName;
		}

		public String getJobTel() {
			return jobTel;
		}

		public String getMailTime() {
			return mailTime;
		}

		public Boolean getRecruitFlag() {
			return recruitFlag;
		}

		public int getTotalPage() {
			return totalPage;
		}

		public int getTotalRecord() {
			return totalRecord;
		}

		public boolean isCompanyStatus() {
			return companyStatus;
		}

		public boolean isJobStatus() {
			return jobStatus;
		}

		public boolean iseChatHide() {
			return eChatHide;
		}

		public void setBlockMessage(String blockMessage) {
			this.blockMessage = blockMessage;
		}

		public void setChatMsgList(List<ChatMsg> chatMsg) {
			this.chatMsg = chatMsg;
		}

		public void setCompanyBlock(int companyBlock) {
			this.companyBlock = companyBlock;
		}

		public void setCompanyId(int companyId) {
			this.companyId = companyId;
		}

		public void setCompanyLogo(String companyLogo) {
			this.companyLogo = companyLogo;
		}

		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}

		public void setCompanyStatus(boolean companyStatus) {
			this.companyStatus = companyStatus;
		}

		public void setCompanyTel(String companyTel) {
			this.companyTel = companyTel;
		}

		public void setCompanyUserid(String companyUserid) {
			this.companyUserid = companyUserid;
		}

		public void setDateSend(String dateSend) {
			this.dateSend = dateSend;
		}

		public void setJobBlock(Boolean jobBlock) {
			this.jobBlock = jobBlock;
		}

		public void setJobEmail(String jobEmail) {
			this.jobEmail = jobEmail;
		}

		public void setJobId(int jobId) {
			this.jobId = jobId;
		}

		public void setJobMobile(String jobMobile) {
			this.jobMobile = jobMobile;
		}

		public void setJobName(String jobName) {
			this.jobName = jobName;
		}

		public void setJobStatus(boolean jobStatus) {
			this.jobStatus = jobStatus;
		}

		public void setJobTel(String jobTel) {
			this.jobTel = jobTel;
		}

		public void setMailTime(String mailTime) {
			this.mailTime = mailTime;
		}

		public void setRecruitFlag(Boolean recruitFlag) {
			this.recruitFlag = recruitFlag;
		}

		public void setTotalPage(int totalPage) {
			this.totalPage = totalPage;
		}

		public void setTotalRecord(int totalRecord) {
			this.totalRecord = totalRecord;
		}

		public void seteChatHide(boolean eChatHide) {
			this.eChatHide = eChatHide;
		}


		/**
		 * 對話紀錄陣列
		 */
		public static class ChatMsg {
			/**
			 * msg, time, sender and revokeFlag have no annotation, so their JSON keys are the
			 * field names exactly as written.
			 */
			private String msg;

			private String time;

			private int sender;

			@SerializedName("msg_type")
			private int msgType;

			/**
			 * Primitive int, so a missing call_duration reads as 0.
			 */
			@SerializedName("call_duration")
			private int callDuration;

			private boolean revokeFlag;
			/** 替換顯示的訊息 */
			private String replaceMessage;

			/** 對話動態資料 */
			@SerializedName("DynamicDataToC")
			private JsonElement dynamicDataToC;

			public int getCallDuration() {
				return callDuration;
			}

			/**
			 * Returns the raw JsonElement without parsing it; it can be an object, array or
			 * primitive, or null when the key is absent, so callers check which before reading it.
			 */
			public JsonElement getDynamicDataToC() {
				return dynamicDataToC;
			}

			public String getMsg() {
				return msg;
			}

			public int getMsgType() {
				return msgType;
			}

			public String getReplaceMessage() {
				return replaceMessage;
			}

			public int getSender() {
				return sender;
			}

			public String getTime() {
				return time;
			}

			public boolean isRevokeFlag() {
				return revokeFlag;
			}

			public void setCallDuration(int callDuration) {
				this.callDuration = callDuration;
			}

			public void setDynamicDataToC(JsonElement dynamicDataToC) {
				this.dynamicDataToC = dynamicDataToC;
			}

			public void setMsg(String msg) {
				this.msg = msg;
			}

			public void setMsgType(int msgType) {
				this.msgType = msgType;
			}

			public void setReplaceMessage(String replaceMessage) {
				this.replaceMessage = replaceMessage;
			}

			public void setRevokeFlag(boolean revokeFlag) {
				this.revokeFlag = revokeFlag;
			}

			public void setSender(int sender) {
				this.sender = sender;
			}

			public void setTime(String time) {
				this.time = time;
			}
		}
	}
}
