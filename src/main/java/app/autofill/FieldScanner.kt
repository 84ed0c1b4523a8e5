/*
 * Picks out username and password text fields from an AssistStructure for autofill, in two walks
 * over every window's view tree. The first walk collects all text-type nodes that have an autofill
 * id and uses them to build a HintState. The second walk goes depth-first and matches each such
 * node against username and password keyword lists. The HintState is shared across all windows and
 * nodes: its found set stops a second field of either role being added, and its tag list carries
 * recent label text forward. In save mode each matched field also carries the node's current text.
 */
package app.autofill

import android.app.assist.AssistStructure
import android.view.View
import app.autofill2.AutofillField
import app.autofill3.AutofillHints
import app.hints.HintState
import app.scanner.logDebug

class FieldScanner(private val structure: AssistStructure) {

    /**
     * Returns the fields in tree order, window by window, and returns an empty list when nothing
     * matches.
     */
    fun parseFields(isSaveMode: Boolean): ArrayList<AutofillField> {
        val fields = arrayListOf<AutofillField>()

        logDebug("开始解析字段，保存模式: $isSaveMode")
        val allNodes = arrayListOf<AssistStructure.ViewNode>()
        for (i in 0 until structure.windowNodeCount) {
            val windowNode = structure.getWindowNodeAt(i)
            val viewNode = windowNode.rootViewNode
            collectAutofillNodes(viewNode, allNodes)
        }
        logDebug("找到 ${allNodes.size} 个文本输入节点")

        // HintState needs the complete text-node list, so it is built only after the first loop
        // finishes and before any matching starts.
        val hintState = HintState(allNodes)
        for (i in 0 until structure.windowNodeCount) {
            val windowNode = structure.getWindowNodeAt(i)
            val viewNode = windowNode.rootViewNode

            collectCredentialFields(viewNode, fields, isSaveMode, 0, hintState)
        }

        logDebug("找到 ${fields.size} 个字段")
        return fields
    }

    private fun collectAutofillNodes(
        viewNode: AssistStructure.ViewNode,
        allNodes: ArrayList<AssistStructure.ViewNode>
    ) {
        // A node is kept only if it has an autofill id and a text autofill type, but its children
        // are searched either way.
        if (viewNode.autofillId != null && viewNode.autofillType == View.AUTOFILL_TYPE_TEXT) {
            allNodes.add(viewNode)
        }
        for (i in 0 until viewNode.childCount) {
            collectAutofillNodes(viewNode.getChildAt(i), allNodes)
        }
    }

    private fun collectCredentialFields(
        viewNode: AssistStructure.ViewNode,
        fields: ArrayList<AutofillField>,
        isSaveMode: Boolean,
        depth: Int,
        hintState: HintState
    ) {
        val autofillId = viewNode.autofillId
        val autofillType = viewNode.autofillType
        val className = viewNode.className
        val idEntry = viewNode.idEntry
        val hint = viewNode.hint
        val contentDescription = viewNode.contentDescription
        val autofillHints = viewNode.autofillHints
        val autofillHintsStr = if (autofillHints != null) autofillHints.joinToString() else null
        val text = viewNode.text
        val viewNodeInputType = viewNode.inputType

        // The node text may hold a typed password, so only its length is logged
        logDebug(
            """
            遍历节点: $className, autofillType: $autofillType, idEntry: $idEntry, hint: $hint, contentDesc: $contentDescription, autofillHints: $autofillHintsStr, text: ${text?.let { "<${it.length} chars>" }}, inputType: $viewNodeInputType
            """.trimIndent()
        )

        // Non-input nodes with text, such as labels, add their lowercased text to this shared
        // list, which is capped at 8 entries by dropping the oldest; for example, a ninth label
        // pushes out the first. Because the walk is depth-first, the list holds the labels met
        // most recently before a field.
        val currentTags = hintState.tags
        if (viewNode.text != null && viewNode.text?.isNotEmpty() == true && autofillType != View.AUTOFILL_TYPE_TEXT) {
            val textTag = viewNode.text.toString().lowercase()
            currentTags.add(textTag)
            if (currentTags.size > 8) {
                currentTags.removeAt(0)
            }
            logDebug("添加上下文标签: $textTag")
        }
        if (autofillId != null && autofillType == View.AUTOFILL_TYPE_TEXT) {
            // A missing hint, id entry or description becomes an empty string, so every node still
            // contributes three candidates.
            val hintStr = hint?.toString()?.lowercase() ?: ""
            val idEntryStr = idEntry?.lowercase() ?: ""
            val contentDescStr = contentDescription?.toString()?.lowercase() ?: ""
            val hintsFromNode = autofillHints?.map { it.lowercase() } ?: emptyList()
            val allHints = ArrayList<String>().apply {
                addAll(listOf(hintStr, idEntryStr, contentDescStr))
                addAll(hintsFromNode)
                addAll(currentTags)
            }

            // In save mode the node's autofill text value is used first, falling back to its
            // displayed text; when filling, no value is kept.
            val value = if (isSaveMode) {
                if (viewNode.autofillValue?.isText == true) {
                    viewNode.autofillValue?.textValue.toString()
                } else {
                    viewNode.text?.toString()
                }
            } else {
                null
            }
            val inputType = viewNode.inputType

            var usernameMatched = false
            if (hintState.found.contains("username").not() && allHints.isNotEmpty()) {
                // The test asks whether any lowercased candidate, including the context tags,
                // contains any username keyword as a substring, compared case-sensitively.
                val isUsername = allHints.any { candidate ->
                    AutofillHints.getUsernameHints().any { hintKey ->
                        candidate.contains(hintKey, false)
                    }
                }
                if (isUsername) {
                    fields.add(AutofillField(autofillId, "username", value))
                    hintState.found.add("username")
                    usernameMatched = true

                    logDebug("✅ 基于提示识别用户名字段: hints=$allHints")
                }
            }

            // A node taken as the username field is not also checked as a password field
            if (!usernameMatched && !hintState.found.contains("password") && allHints.isNotEmpty()) {
                val isPassword = allHints.any { candidate ->
                    AutofillHints.getPasswordHints().any { hintKey ->
                        candidate.contains(hintKey, false)
                    }
                }
                if (isPassword) {
                    // Once "password" is recorded in the shared found set, later password-like
                    // nodes in any window are skipped.
                    fields.add(AutofillField(autofillId, "password", value))
                    hintState.found.add("password")

                    logDebug("✅ 基于提示识别密码字段: hints=$allHints")
                }
            }

        }

        // Children are visited after this node's tags and matches, so a label seen here is already
        // in the tag list when a later field is checked.
        for (i in 0 until viewNode.childCount) {
            collectCredentialFields(viewNode.getChildAt(i), fields, isSaveMode, depth + 1, hintState)
        }
    }
}
