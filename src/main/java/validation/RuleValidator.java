package validation;

import checks.Checks;
import java.util.List;
import options.Option;
import rules.ListValidator;
import rules.ValuePredicate;

/**
 * Checks single values and lists against the rule selected by {@code kind}.
 * The unused static reads in each branch make sure the owning option class is initialized.
 */
public final class RuleValidator implements ValuePredicate, ListValidator {

    /**
     * Never range-checked; a kind with no case of its own falls to the default branch of whichever
     * method is called.
     */
    public final int kind;

    public RuleValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accepts(Object element) {
        // Every integer case unboxes its element by cast, so a null element or one of another type
        // throws before any rule is checked.
        switch (this.kind) {
            case 3:
                int i = (Integer) element;
                Option<Integer> intOption = CountOptions.option;
                return i >= 0;
            case 4:
                i = (Integer) element;
                intOption = CountOptions.option;
                return i >= 0;
            case 5:
                String it = (String) element;
                RuleValidator validator = NameRules.validator;
                // Null is passed to the check before length() is read, and the empty string is
                // rejected.
                Checks.checkNotNull(it, "it");
                return it.length() >= 1;
            case 7:
                double value = (Double) element;
                Option<Double> doubleOption = RatioOptions.option;
                // A closed range, so both 0.0 and 1.0 pass; NaN fails both comparisons and is
                // rejected.
                return value >= 0.0 && value <= 1.0;
            case 8:
                i = (Integer) element;
                doubleOption = RatioOptions.option;
                return i >= 0;
            case 9:
                i = (Integer) element;
                validator = IndexRules.validator;
                return i >= 0;
            case 10:
                i = (Integer) element;
                Option<Choice> choiceOption = ChoiceOptions.option;
                return i >= 0;
            case 12:
                it = (String) element;
                TextBinding textBinding = ListOptions.Texts.binding;
                Checks.checkNotNull(it, "it");
                return it.length() >= 1;
            case 13:
                it = (String) element;
                textBinding = ListOptions.Texts.binding;
                Checks.checkNotNull(it, "it");
                return it.length() >= 1;
            case 16:
                it = (String) element;
                TextEntry textEntry = EntryOptions.Texts.entry;
                Checks.checkNotNull(it, "it");
                return it.length() >= 1;
            case 17:
                it = (String) element;
                textEntry = EntryOptions.Texts.entry;
                Checks.checkNotNull(it, "it");
                return it.length() >= 1;
            case 18:
                i = (Integer) element;
                ResultBinding binding = BindingSettings.binding;
                return i >= 0;
            case 20:
                i = (Integer) element;
                binding = BindingSettings.binding;
                return i >= 0;
            case 22:
                int k = (Integer) element;
                binding = BindingSettings.binding;
                // Unlike the other integer kinds, zero is rejected here: 0 fails and 1 passes.
                return k > 0;
            case 23:
                i = (Integer) element;
                binding = BindingSettings.binding;
                return i >= 0;
            case 24:
                i = (Integer) element;
                binding = ExtraBindingSettings.binding;
                return i >= 0;
            // Covers every kind not listed above, including the list kinds such as 0 and 11, so
            // the element must be a String here.
            default:
                it = (String) element;
                binding = ExtraBindingSettings.binding;
                Checks.checkNotNull(it, "it");
                return it.length() >= 1;
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Every branch applies the same rule of at least one element, so an empty list is always
        // invalid. The branches differ only in which class they read.
        switch (this.kind) {
            case 0:
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 11:
                ListBinding listBinding = ListOptions.binding;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 14:
                listBinding = EntryOptions.binding;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 15:
                listBinding = EntryOptions.binding;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 21:
                ResultBinding binding = BindingSettings.binding;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 26:
            case 27:
            case 28:
                binding = ExtraBindingSettings.binding;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            default:
                binding = ExtraBindingSettings.binding;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
        }
    }
}
