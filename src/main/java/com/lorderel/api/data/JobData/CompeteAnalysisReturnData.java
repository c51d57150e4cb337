/*
 * Wraps the analysis answer in one Result object whose list holds the CompeteAnalysisData
 * sections. Result is Serializable too, because Java serialization of the outer object would throw
 * on a nested value that is not.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompeteAnalysisReturnData extends ExtensionData implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /** The analysis by section: experience, industry, job, education, major, pay, languages, licences, computer skills. */
    public static class Result implements Serializable {
        private ArrayList<CompeteAnalysisData> data;

        public ArrayList<CompeteAnalysisData> getData() {
            return data;
        }

        public void setData(ArrayList<CompeteAnalysisData> data) {
            this.data = data;
        }
    }
}
