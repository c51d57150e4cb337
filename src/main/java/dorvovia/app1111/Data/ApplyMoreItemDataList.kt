package dorvovia.app1111.Data

/**
 * The similar jobs of an application as the rows to apply to along with it: each row added when
 * the member selected the job, collected when its id is among the collected jobs, and in the
 * application box when the box holds it.
 */
fun SimilarApplyJobsData.toApplyMoreItemDataList(collectJobIds: List<String>): List<ApplyMoreItemData> =
    similarList.map { select ->
        val job = select.similarJobData
        ApplyMoreItemData(
            jobID = job.job_id.orEmpty(),
            jobName = job.job_name.orEmpty(),
            companyName = job.corp_name.orEmpty(),
            jobLocation = job.area.orEmpty(),
            jobSalary = job.salary.orEmpty(),
            isAdded = select.isSelected,
            isCollected = collectJobIds.contains(job.job_id),
            isAddToApplicationBox = dorvovia.app1111.holder.ApplicationBoxDataHolder.INSTANCE.containsJobId(job.job_id?.toIntOrNull())
        )
    }
