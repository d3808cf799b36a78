/*
 * Holds a one-shot event, createNewBoardEvent, which observers can use to start a new board.
 */
package com.design.studio.ui.boards.drafts

import android.app.Application
import app.livedata.SingleLiveEvent
import drafts.DraftRepository
import app.viewmodel2.AppViewModel

class BoardsViewModel constructor(
  application: Application,
  draftRepository: DraftRepository
) : AppViewModel(application) {

  val createNewBoardEvent = SingleLiveEvent<Unit?>()

}
