package com.meltarix.portal.news.model;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;

import java.io.IOException;

/**
 * The account and access token that the news web view sends: the account is the first available
 * one of the app's brand, the token is that account's token for the magazine service.
 */
public final class NewsAccessTokenProvider {

  private final NewsAccountFilter newsAccountFilter;

  private final MailCommunicatorProvider mailCommunicatorProvider;

  public NewsAccessTokenProvider(NewsAccountFilter newsAccountFilter,
      MailCommunicatorProvider mailCommunicatorProvider) {
    this.newsAccountFilter = newsAccountFilter;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * Null when no account of the app's brand is available.
   */
  public Account getAccount() {
    return newsAccountFilter.getBestMatchingAccount();
  }

  /**
   * Blocks on the network; throws when there is no account or no token, so callers run it off the
   * main thread and treat a failure as an empty token.
   */
  public String requestAccessToken() throws AuthenticatorException, OperationCanceledException, IOException {
    Account account = getAccount();
    if (account == null) {
      throw new IllegalStateException("No account for the news");
    }
    String token = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).getMagazineAccessToken();
    if (token == null) {
      throw new IllegalStateException("No access token for the news");
    }
    return token;
  }
}
