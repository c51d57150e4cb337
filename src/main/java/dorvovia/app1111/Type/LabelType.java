package dorvovia.app1111.Type;

/**
 * The label pages of the home screen: jobs matched to a resume, and the search history.
 */
public enum LabelType {
	RESUME_MATCH,
	SEARCH_HISTORICAL
}
