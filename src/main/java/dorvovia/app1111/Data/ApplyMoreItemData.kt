/*
 * One job entry: string ID, display texts including salary, and flags for added, collected and
 * application box status.
 */
package dorvovia.app1111.Data

data class ApplyMoreItemData (
    val jobID:String,
    val jobName:String,
    val companyName:String,
    val jobLocation:String,
    val jobSalary:String,
    val isAdded:Boolean,
    val isCollected:Boolean,
    val isAddToApplicationBox: Boolean
){

}
