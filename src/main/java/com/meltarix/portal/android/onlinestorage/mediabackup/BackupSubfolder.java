/*
 * Immutable pair of a server resource key and a folder name, compared by value.
 * getCurrentBackupSubfolder uses that value comparison to tell whether the cached folder changed.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

public final class BackupSubfolder {
    public final String resKey;
    public final String name;

    public BackupSubfolder(String resKey, String name) {
        this.resKey = resKey;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires an exact class match, and compares both fields, which must be non-null or
        // equals throws.
        if (obj != null) {
            if (BackupSubfolder.class != obj.getClass()) {
                return false;
            }

            final BackupSubfolder otherFolder = (BackupSubfolder)obj;
            return this.resKey.equals(otherFolder.resKey)
                    && this.name.equals(otherFolder.name);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects always hash alike.
        int result = resKey.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BackupSubfolder{" +
                "resKey='" + resKey + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
