package com.raltalor.purple.android

import android.app.Application
import com.raltalor.purple.android.kiosk.IssueContentManager
import com.raltalor.purple.android.push.FcmIntentService
import firebase.ApplicationDependencies
import repository.RepositoryProvider

/**
 * Application-wide component that holds the shared managers and creates activity components.
 */
interface AppComponent {

    val issueContentManager: IssueContentManager

    val repositoryProvider: RepositoryProvider

    val activityComponentBuilder: ActivityComponent.Builder

    fun injectApplication(purpleApplication: PurpleApplication): PurpleApplication

    fun injectFcmService(fcmIntentService: FcmIntentService)

    /**
     * The builder is given the Application and the firebase dependencies before build().
     */
    interface Builder {
        fun build(): AppComponent

        fun setApplication(application: Application): Builder

        fun setFirebaseService(firebaseService: ApplicationDependencies): Builder
    }
}
