package app.settings

import app.binding.HomeBinding

/*
 * The app detail sheet's views under their layout names (fragment_app_detail). HomeBinding.bind
 * fills its fields in the alphabetical order of the ids.
 */
val HomeBinding.btnCopyAccount get() = primaryButton
val HomeBinding.btnCopyPassword get() = secondaryButton
val HomeBinding.btnCopyRemark get() = tertiaryButton
val HomeBinding.btnCopyUrl get() = quaternaryButton
val HomeBinding.btnOpenUrl get() = quinaryButton
val HomeBinding.btnTogglePassword get() = senaryButton
val HomeBinding.cardOtherInfo get() = card
val HomeBinding.layoutRemark get() = firstContainer
val HomeBinding.layoutTag get() = secondContainer
val HomeBinding.layoutUrl get() = thirdContainer
val HomeBinding.rvLinkedApps get() = recyclerView
val HomeBinding.tvAccountName get() = titleText
val HomeBinding.tvAppName get() = subtitleText
val HomeBinding.tvPassword get() = labelText
val HomeBinding.tvRemark get() = valueText
val HomeBinding.tvTagName get() = descriptionText
val HomeBinding.tvUrl get() = footerText
