package dorvovia.app1111.view.newResume.data;

import com.google.gson.Gson;
import com.lorderel.api.data.JobData.AutobiographyData;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.JobConditionsData;
import com.lorderel.api.data.JobData.TalentData;

/**
 * Deep copies of a resume's parts, so an editor works on its own copy (and keeps another to roll
 * back to) until the server accepts a save. A null part copies to null.
 */
public class CopyData {
    private static final CopyData INSTANCE = new CopyData();
    private final Gson gson = new Gson();

    private CopyData() {
    }

    public static CopyData getInstance() {
        return INSTANCE;
    }

    private <T> T copy(T data, Class<T> type) {
        return data == null ? null : gson.fromJson(gson.toJson(data), type);
    }

    public EducationData copyEducationData(EducationData data) {
        return copy(data, EducationData.class);
    }

    public AutobiographyData copyAutobiographyData(AutobiographyData data) {
        return copy(data, AutobiographyData.class);
    }

    public TalentData copyTalentData(TalentData data) {
        return copy(data, TalentData.class);
    }

    public BasicInfoData copyBasicInfo(BasicInfoData data) {
        return copy(data, BasicInfoData.class);
    }

    public JobConditionsData copyConditionsData(JobConditionsData data) {
        return copy(data, JobConditionsData.class);
    }
}
