package com.lanletix.ota.api;

/**
 * 我的数据api参数
 */

public class MineUrlConfig {

    /**
     * 钱包首页
     * uid：用户的user_id
     * coin_id：币种ID
     */
    public static final String URL_ASSETS_BALANCE = "index.php?s=wallet&c=api&m=getWalletBlance";

    /**
     * 钱包首页
     * uid：用户的user_id
     */
    public static final String URL_FINANCIAL_OVERVIEW = "index.php?s=wallet&c=financial&m=getFinancialTotals";

    /**
     * KS当前余额
     * uid
     */
    public static final String URL_MINE_BALANCE = "index.php?s=wallet&c=financial&m=getWalletBlance";

    /**
     * 交易详情
     */
    public static final String URL_POOL_TRADING_ORDER_LIST = "index.php?s=wallet&c=financial&m=getTransactionDetails";

    /**
     * 收益钱包，KS提现手续费详情
     */
    public static final String URL_MINE_FEE_PROMPT = "index.php?s=wallet&c=oTA&m=getKsqxsxf";

    /**
     * 收益钱包，OTA提现手续费详情
     */
    public static final String URL_INCOME_FEE_PROMPT = "index.php?s=wallet&c=oTA&m=getSyqxsxf";

    /**
     * KS提币
     */
    public static final String URL_MINE_TRANSFER = "index.php?s=wallet&c=financial&m=exchangeToFinancial";

    /**
     * KS提现
     */
    public static final String URL_MINE_TRANSFER_OUT = "index.php?s=wallet&c=financial&m=exchangeToWallet";

    /**
     * 收益钱包转账到OTA
     */
    public static final String URL_INCOME_TRANSFER_OUT = "index.php?s=wallet&c=financial&m=frozenToWallet";

    /**
     * 收益明细
     * uid, coin_id, product_id, type：类型，多个用逗号分隔, page
     */
    public static final String URL_PRODUCT_RECORD = "index.php?s=wallet&c=financial&m=getProductRecord";
}
