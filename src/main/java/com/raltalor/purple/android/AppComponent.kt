/*
 * Declares the application-level graph: accessors for the issue content manager and downloadable
 * issue service, the factory for per-activity components, and injection into the application and
 * the push service. Its factory takes the Application and ApplicationDependencies before build().
 */
package com.raltalor.purple.android

import android.app.Application
import com.raltalor.purple.android.kiosk.IssueContentManager
import com.raltalor.purple.android.push.FcmIntentService
import firebase.ApplicationDependencies
import content.DownloadableIssueService

interface AppComponent {

    fun issueContentManager(): IssueContentManager

    fun downloadableIssueService(): DownloadableIssueService

    fun activityComponentFactory(): ActivityComponent.ActivityComponentFactory

    fun injectApplication(purpleApplication: PurpleApplication): PurpleApplication

    fun injectFcmService(fcmIntentService: FcmIntentService)

    interface AppComponentFactory {
        fun build(): AppComponent

        fun application(application: Application): AppComponentFactory

        fun applicationDependencies(applicationDependencies: ApplicationDependencies): AppComponentFactory
    }
}
