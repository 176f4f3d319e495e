package storytelling

class PresenterUiState
