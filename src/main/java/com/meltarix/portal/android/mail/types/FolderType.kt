/*
 * Models every mail folder kind as a closed set of singleton objects, each carrying a numeric
 * value and a lowercase name. The hierarchy splits into special views, virtual folders (filters
 * and smart folders) and IMAP folders. Each branch collects its objects through Kotlin reflection
 * on its sealed subclasses, lazily on first access. The top-level list joins those branch lists,
 * so fromValue can map a stored number back to its object.
 */
package com.meltarix.portal.android.mail.types

sealed class FolderType(
    val value: Int,
) {
    companion object {
        /**
         * Reflection lists only direct subclasses, so the full set is joined from each branch's
         * own list. VirtualFolder.all in turn joins Filter and SmartFolder.
         */
        val all: List<FolderType> by lazy { Special.all + VirtualFolder.all + ImapFolder.all }

        private val allById: Map<Int, FolderType> by lazy { all.associateBy { it.value } }

        /**
         * Looks up the object whose value matches, else returns the fallback, which defaults to
         * null. For example, 16 gives UndefinedSmartFolder, and 99 with ImapFolder.Undefined as
         * fallback gives Undefined.
         */
        fun fromValue(
            value: Int,
            or: ImapFolder.Undefined? = null,
        ): FolderType? = allById[value] ?: or
    }

    /**
     * True for Inbox, Unknown, Default and every filter or smart folder. False for the special
     * views and the other IMAP folders such as Sent or Trash.
     */
    val isInboxAdAllowed : Boolean
        get() = this is ImapFolder.Inbox || this is ImapFolder.Unknown || this is VirtualFolder || this is ImapFolder.Default

    /**
     * The when needs no else branch because the three sealed branches cover every subclass. Each
     * branch reads its own name field.
     */
    fun toFolderName(): String =
        when (this) {
            is ImapFolder -> name
            is VirtualFolder -> name
            is Special -> name
        }

    sealed class Special(
        value: Int,
        @JvmField val name: String,
    ) : FolderType(value) {
        companion object {
            val all: List<Special> by lazy {
                // mapNotNull drops any subclass that is not an object, so only the data objects
                // are listed.
                Special::class.sealedSubclasses.mapNotNull { it.objectInstance }
            }
        }

        data object UnifiedInbox : Special(-1, "unified")

        data object MailView : Special(-2, "mailview")

        data object Search : Special(15, "search")
    }

    sealed class VirtualFolder(
        value: Int,
        @JvmField val name: String,
    ) : FolderType(value) {
        companion object {
            val all: List<VirtualFolder> by lazy {
                Filter.all + SmartFolder.all
            }

            private val allByName: Map<String, VirtualFolder> by lazy {
                all.associateBy { it.name }
            }
        }
    }

    sealed class SmartFolder(
        value: Int,
        name: String,
    ) : VirtualFolder(value, name) {
        companion object {
            val all: List<SmartFolder> by lazy {
                SmartFolder::class.sealedSubclasses.mapNotNull { it.objectInstance }
            }

            /**
             * Holds just the numeric values of the smart folders, as a set.
             */
            val allValues: Set<Int> by lazy {
                SmartFolder::class.sealedSubclasses
                    .mapNotNull { it.objectInstance?.value }
                    .toSet()
            }
        }

        data object General : SmartFolder(12, "general")

        data object Newsletter : SmartFolder(10, "newsletter")

        data object AllMails : SmartFolder(13, "allemails")

        data object Orders : SmartFolder(11, "shopping")

        data object UndefinedSmartFolder : SmartFolder(16, "undefined")

        data object Social : SmartFolder(14, "social")

        data object Contracts : SmartFolder(17, "contracts")
    }

    sealed class Filter(
        value: Int,
        name: String,
    ) : VirtualFolder(value, name) {
        companion object {
            val all: List<Filter> by lazy {
                Filter::class.sealedSubclasses.mapNotNull { it.objectInstance }
            }
        }

        data object Favorites : Filter(9, "favorites")

        data object Unread : Filter(18, "unread")
    }

    sealed class ImapFolder(
        value: Int,
        val name: String,
    ) : FolderType(value) {
        companion object {
            val all: List<ImapFolder> by lazy {
                ImapFolder::class.sealedSubclasses.mapNotNull { it.objectInstance }
            }

            val allValues: Set<Int> by lazy {
                ImapFolder::class.sealedSubclasses
                    .mapNotNull { it.objectInstance?.value }
                    .toSet()
            }

            val unifiedInboxFolders: Set<ImapFolder> by lazy {
                setOf(Inbox, Unknown)
            }
        }

        data object Inbox : ImapFolder(0, "inbox")

        data object Drafts : ImapFolder(1, "drafts")

        data object Sent : ImapFolder(2, "sent")

        data object Trash : ImapFolder(3, "trash")

        data object Outbox : ImapFolder(4, "outbox")

        data object Spam : ImapFolder(5, "spam")

        data object Unknown : ImapFolder(6, "unknown")

        data object Default : ImapFolder(7, "default")

        data object Archive : ImapFolder(8, "archive")

        /**
         * It shares the name "undefined" with UndefinedSmartFolder, so a name alone does not
         * identify a type across branches.
         */
        data object Undefined : ImapFolder(-100, "undefined")
    }
}
