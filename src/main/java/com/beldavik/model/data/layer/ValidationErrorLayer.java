/*
 * Wraps form validation errors so the screen can show localized text next to the failing view.
 * getLocalizedMessage walks the failed rules of an error and replaces known English default
 * messages with string resources, matching on their beginnings. It then joins the non-empty
 * results, one per line.
 */
package com.beldavik.model.data.layer;

import android.content.Context;
import android.view.View;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.beldavik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Esta clase es la capa que traslada los datos de los errores de validation de formulario a la interfaz
 * de usuario.
 * 
 */
public class ValidationErrorLayer {

	private final ValidationError validationError;

	private ValidationErrorLayer(ValidationError validationError) {
		this.validationError = validationError;
	}

	public static ArrayList<ValidationErrorLayer> fromList(List<ValidationError> errors) {
		ArrayList<ValidationErrorLayer> list = new ArrayList<>();
		for (ValidationError validationError : errors) {
			list.add(new ValidationErrorLayer(validationError));
		}
		return list;
	}

	/**
	 * Every kept message is followed by a newline, so two failed rules give "first\nsecond\n".
	 * Rules whose text is empty are skipped, and an error with no rules yields an empty string.
	 */
	public String getLocalizedMessage(Context context) {

		StringBuilder stringBuilder = new StringBuilder();

		List<Rule> rules = validationError.getFailedRules();
		for (Rule rule : rules) {
			String message = getMessageFromRule(rule, context);
			if (message.length() > 0) {
				stringBuilder.append(message);
				stringBuilder.append('\n');
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Transforma el mensaje genérico a uno localizado
	 * 
	 */
	private String getMessageFromRule(Rule rule, Context context) {
		// Matching is by prefix and case-sensitive, checked top to bottom, and the first matching
		// prefix wins. Any other text is returned trimmed.
		if (rule.getMessage(context).startsWith("This field is required")) {
			return context.getString(R.string.validator_required);
		} else if (rule.getMessage(context).startsWith("Invalid email")) {
			return context.getString(R.string.validator_email_invalid);
		} else if (rule.getMessage(context).startsWith("Passwords don't match")) {
			return context.getString(R.string.validator_password_dont_match);
		} else if (rule.getMessage(context).startsWith("Invalid password")) {
			return context.getString(R.string.validator_password_invalid_length);
		}
		return rule.getMessage(context).trim();
	}

	public View getView() {
		return validationError.getView();
	}
}
