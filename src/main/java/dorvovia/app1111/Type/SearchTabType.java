package dorvovia.app1111.Type;

/**
 * The tabs of the search screen: full-time jobs, part-time work, companies, and "do it now".
 */
public enum SearchTabType {
	JOB,
	WORK,
	COMPANY,
	FAST_ON_JOB
}
