package dorvovia.app1111.Data

/** A training or certificate of the resume as a row of its list; the delete button shows while editing. */
fun com.lorderel.newapi.model.Improvement.convertToSelfImprovementItemData(isEditMode: Boolean) = SelfImprovementItemData(
    no = no,
    organName = organ,
    courseName = name,
    dateRange = dorvovia.app1111.helper.ResumeHelper.getSelfImprovementDateRangeText(startDate, endDate),
    showDeleteButton = isEditMode
)
