package dorvovia.app1111.Type;

/**
 * The tabs of the message centre: instant messages, company mail, who viewed me, job notices.
 */
public enum NoticeTabType {
	NOTICE_DELIVER,
	NOTICE_COMPANY,
	COMPANY_WATCH,
	NOTICE_WORK
}
