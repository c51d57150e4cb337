package dorvovia.app1111.Type;

/**
 * The tabs of the search screen: full-time jobs, part-time work, companies, and "do it now".
 * position is the tab's number kept under DataManagerKey.SEARCH_TABPOSITION (DataManagerKey.TAB_JOB,
 * TAB_WORK, TAB_COMPANY).
 */
public enum SearchTabType {
	JOB(0),
	WORK(1),
	COMPANY(2),
	FAST_ON_JOB(3);

	private final int position;

	SearchTabType(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}
}
