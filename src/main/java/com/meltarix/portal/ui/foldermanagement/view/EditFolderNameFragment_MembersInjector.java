/*
 * Sets the folderRepository field of an existing EditFolderNameFragment from one stored provider,
 * with one provider lookup per injectMembers call.
 */
package com.meltarix.portal.ui.foldermanagement.view;

import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EditFolderNameFragment_MembersInjector implements MembersInjector<EditFolderNameFragment> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public EditFolderNameFragment_MembersInjector(Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<EditFolderNameFragment> create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new EditFolderNameFragment_MembersInjector(folderRepositoryProvider);
  }

  /**
   * The provider is asked on every call, so the fragment gets whatever instance the repository
   * binding yields at that moment.
   */
  @Override
  public void injectMembers(EditFolderNameFragment instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  /**
   * Direct assignment needs EditFolderNameFragment.folderRepository to stay non-private and
   * reachable from this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment.folderRepository")
  public static void injectFolderRepository(EditFolderNameFragment instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
