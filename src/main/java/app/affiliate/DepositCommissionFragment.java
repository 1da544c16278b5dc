package app.affiliate;

/**
 * The deposit-commission tab of the affiliate dashboard: the same period report as the winning
 * commission tab, read from the deposit-commission report.
 */
public class DepositCommissionFragment extends CommissionFragment {

    @Override
    protected String reportUrl() {
        return "https://gameportal.example/webservices/affiliate_reports/affiliate_deposit_commission.php?";
    }
}
