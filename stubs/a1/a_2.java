/* Stand-in: the name the app's code gives BouncyCastle's CMS RecipientOperator; it holds the operator. */
package a1;

import org.bouncycastle.cms.RecipientOperator;

public class a_2 {
    public final RecipientOperator operator;

    public a_2(RecipientOperator operator) {
        this.operator = operator;
    }
}
