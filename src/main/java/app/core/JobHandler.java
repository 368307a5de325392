/*
 * Contract for handling intents, starting jobs and stopping them by id.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {
    void handleIntent(Intent intent);

    void startJob(JobParameters params);

    boolean stopJob(int id);
}
