package com.meltarix.portal.news.model;

import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class NewsAccessTokenProvider {

  /**
   * Returns the bidi run direction at the offset. For empty text, or an offset alone on its line,
   * it returns the paragraph direction instead.
   */
  public static final ResolvedTextDirection getTextDirectionForOffset(TextLayoutResult textLayoutResult, int offset) {
    TextLayoutInput textLayoutInput = textLayoutResult.layoutInput;
    MultiParagraph multiParagraph = textLayoutResult.multiParagraph;
    if (textLayoutInput.text.text.length() != 0) {
      int lineForOffset = multiParagraph.getLineForOffset(offset);
      // The offset is not on an empty line: a neighbouring character shares its line
      if ((offset != 0 && lineForOffset == multiParagraph.getLineForOffset(offset - 1)) || (offset != textLayoutInput.text.text.length() && lineForOffset == multiParagraph.getLineForOffset(offset + 1))) {
        return textLayoutResult.getBidiRunDirection(offset);
      }
    }
    return textLayoutResult.getParagraphDirection(offset);
  }
}
