package purchases

interface PurchasesManager
