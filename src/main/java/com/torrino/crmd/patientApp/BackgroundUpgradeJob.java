/*
 * Lets the Android job scheduler run a job whose logic lives in a managed peer object. The static
 * block binds the two native methods, the constructor creates the peer, and each job callback is
 * forwarded to the peer with its answer returned to the scheduler.
 */
package com.torrino.crmd.patientApp;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BackgroundUpgradeJob extends JobService implements IGCUserPeer {
    /**
     * Each newline-ended entry names a native method, its JNI signature and the managed handler it
     * binds to.
     */
    public static final String __md_methods = "n_onStartJob:(Landroid/app/job/JobParameters;)Z:GetOnStartJob_Landroid_app_job_JobParameters_Handler\nn_onStopJob:(Landroid/app/job/JobParameters;)Z:GetOnStopJob_Landroid_app_job_JobParameters_Handler\n";
    private ArrayList refList;

    // Binds the native handlers of the managed peer type to this class.
    static {
        mono.android.Runtime.register("PatientApp.Platforms.Android.BackgroundUpgradeJob, ICM.Patient",
                BackgroundUpgradeJob.class, __md_methods);
    }

    public BackgroundUpgradeJob() {
        // Only an instance of exactly this class activates a peer here; a subclass is left to do
        // its own activation.
        if (getClass() == BackgroundUpgradeJob.class) {
            TypeManager.Activate("PatientApp.Platforms.Android.BackgroundUpgradeJob, ICM.Patient", "", this,
                    new Object[0]);
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParams) {
        // Returning true tells the scheduler the job keeps running after this returns.
        return n_onStartJob(jobParams);
    }

    @Override
    public boolean onStopJob(JobParameters jobParams) {
        return n_onStopJob(jobParams);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native boolean n_onStartJob(JobParameters jobParams);

    private native boolean n_onStopJob(JobParameters jobParams);
}
