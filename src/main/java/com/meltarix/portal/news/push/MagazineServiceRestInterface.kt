package com.meltarix.portal.news.push

/**
 * Retrofit interface of the magazine service; MailCommunicator registers it with the magazine
 * endpoint and token scope.
 */
interface MagazineServiceRestInterface
