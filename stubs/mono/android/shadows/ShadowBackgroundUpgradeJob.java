// Stand-in for the Mono runtime's JNI binding of BackgroundUpgradeJob's native methods: each runs in the bound managed handler.
package mono.android.shadows;

import android.app.job.JobParameters;
import com.torrino.crmd.patientApp.BackgroundUpgradeJob;
import mono.android.Runtime;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowJobService;

@Implements(BackgroundUpgradeJob.class)
public class ShadowBackgroundUpgradeJob extends ShadowJobService {
    @RealObject private BackgroundUpgradeJob peer;

    @Implementation
    protected boolean n_onStartJob(JobParameters jobParams) {
        // The handler's Object result is cast to Boolean and unboxed, so it must be a Boolean.
        return (Boolean) Runtime.invoke(BackgroundUpgradeJob.class, peer, "n_onStartJob", jobParams);
    }

    @Implementation
    protected boolean n_onStopJob(JobParameters jobParams) {
        return (Boolean) Runtime.invoke(BackgroundUpgradeJob.class, peer, "n_onStopJob", jobParams);
    }
}
