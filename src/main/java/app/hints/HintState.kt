package app.hints

import android.app.assist.AssistStructure

/**
 * State shared by one classification pass over a screen: the text-input nodes found on it, the
 * recent label texts used as context (tags) and the field kinds already assigned (found).
 */
class HintState(val nodes: List<AssistStructure.ViewNode>) {
    val tags: MutableList<String> = ArrayList()
    val found: MutableSet<String> = HashSet()
}
